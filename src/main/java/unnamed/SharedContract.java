package unnamed;

/**
 * Contract that AbstractCallbackBase leaves to its subclasses; no member is called on it here.
 */
public interface SharedContract {
}
