package unnamed;

/**
 * Compose stand-in's piece for ContentDrawScope under the name DrawContext; nothing draws.
 */
public interface DrawContext {
}
