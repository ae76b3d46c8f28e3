package unnamed;

/**
 * Compose stand-in's piece for the owner of layout nodes (Compose's Owner), under the name
 * NodeOwner; AndroidComposeView implements it.
 */
public interface NodeOwner {
}
