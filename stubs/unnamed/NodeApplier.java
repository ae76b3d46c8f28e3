package unnamed;

/**
 * Compose stand-in's piece for the node applier (Compose's Applier) under the name NodeApplier; inert.
 */
public interface NodeApplier {
}
