/*
 * Maps a time in milliseconds and an animation frame to a float value.
 */
package unnamed;

public interface EasingFunction {

    float valueAt(long timeMs, AnimationFrame frame);
}
