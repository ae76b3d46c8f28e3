/*
 * Holds a shared default animation scope built from 15, 0 and linear easing.
 */
package unnamed;

public abstract class DefaultSpec {

    public static final AnimationScope DEFAULT_SPEC = new AnimationScope(15, 0, Easings.LINEAR);
}
