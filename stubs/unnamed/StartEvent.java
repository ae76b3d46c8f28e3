package unnamed;

/**
 * Compose stand-in's piece for what a selection-handle drag starts with, under the name
 * StartEvent; nothing reads it.
 */
public class StartEvent {
}
