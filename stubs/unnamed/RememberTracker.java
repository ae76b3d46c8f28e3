package unnamed;

/**
 * Compose stand-in's piece for the remember manager an operation is given (Compose's RememberManager) under the name RememberTracker; inert.
 */
public interface RememberTracker {
}
