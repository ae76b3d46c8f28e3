package unnamed;

/**
 * Class whose no-argument constructor NewInstanceFactory references.
 */
public class DefaultInstance {
}
