package unnamed;

/**
 * Compose stand-in's piece for the platform HapticFeedback under the name DefaultHaptics.
 */
public class DefaultHaptics implements Haptics {
    /** Performs a haptic of the given type; the stand-in has no device to buzz. */
    public void perform(int type) {
    }
}
