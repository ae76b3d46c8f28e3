package unnamed;

/** Compose stand-in's piece for a batch of float values (a matrix or vertices) handed to a node's owner. */
public final class VertexBatch {
    public final float[] values;

    public VertexBatch(float[] values) {
        this.values = values;
    }
}
