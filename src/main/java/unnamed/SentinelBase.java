package unnamed;

/**
 * Base of the state-less marker singletons of SentinelValue; they compare only by reference.
 */
public abstract class SentinelBase {
}
