package unnamed;

/**
 * Compose stand-in's piece for an operation's arguments (Compose's OperationArgContainer) under the name OpArgs; inert.
 */
public interface OpArgs {
}
