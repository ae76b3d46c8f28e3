package unnamed;

/**
 * Compose stand-in's piece for MutableVector (a node's children) under the name NodeVector.
 */
public final class NodeVector {
    public Object[] content;
    public int size;

    public NodeVector(Object[] content, int size) {
        this.content = content;
        this.size = size;
    }
}
