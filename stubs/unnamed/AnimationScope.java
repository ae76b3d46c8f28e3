package unnamed;

/**
 * Compose stand-in's piece for tween (Compose's TweenSpec) under the name AnimationScope: an inert
 * carrier of duration, delay and easing.
 */
public final class AnimationScope implements AnimationScope2 {
    public final int durationMillis;
    public final int delayMillis;
    public final Easings easing;

    public AnimationScope(int durationMillis, int delayMillis, Easings easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
