package unnamed;

/**
 * Compose stand-in's piece for HapticFeedback under the name Haptics.
 */
public interface Haptics {
}
