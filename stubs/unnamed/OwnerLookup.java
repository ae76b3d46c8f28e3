package unnamed;

/** Compose stand-in's piece for requireOwner: a node's owner, which takes the values a node submits. */
public final class OwnerLookup {
    /** The owner side; the stand-in's owners keep nothing. */
    public interface Owner {
        void submit(ComposeNode node, float[] values);
    }

    public static Owner requireOwner(ComposeNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return node.owner;
    }
}
