package unnamed;

/**
 * Compose stand-in's piece for Easing under the name Easings, with LINEAR.
 */
public interface Easings {
    /** Linear easing: the fraction itself (Compose's LinearEasing). */
    Easings LINEAR = fraction -> fraction;
    /** Material3's standard easing (carried, not curved here). */
    Easings Standard = LINEAR;

    float transform(float fraction);
}
