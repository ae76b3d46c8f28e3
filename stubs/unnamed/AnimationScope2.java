package unnamed;

/**
 * Compose stand-in's piece for AnimationSpec under the name AnimationScope2: what an animation
 * is given. The stand-in's animations end at their target at once.
 */
public interface AnimationScope2 {
}
