package unnamed;

/**
 * Compose stand-in's piece for RowScope (a button's content receiver) under the name ScopeInfo.
 */
public interface ScopeInfo {
}
