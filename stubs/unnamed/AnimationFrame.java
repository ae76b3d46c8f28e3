package unnamed;

/**
 * Compose stand-in's piece for one frame an EasingFunction is asked about, under the name
 * AnimationFrame (unidentified; nothing reads it).
 */
public class AnimationFrame {
}
