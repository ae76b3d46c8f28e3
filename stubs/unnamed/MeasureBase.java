package unnamed;

/**
 * Compose stand-in's piece for a node's lookahead measurable (Compose's LookaheadDelegate) under
 * the name MeasureBase. Nothing measures in the stand-in.
 */
public abstract class MeasureBase extends PlacedResult implements LayoutScope {
    public final NodeWrapper root;
    public final AlignmentCache alignmentCache = new AlignmentCache();
    public long constraints;
    public LayoutResult measureResult;

    public MeasureBase(NodeWrapper root) {
        this.root = root;
    }

    /** Keeps the constraints it is measured with. */
    public void applyConstraints(long constraints) {
        this.constraints = constraints;
    }

    /** Keeps the result of measuring and takes its size. */
    public void setMeasureResult(LayoutResult result) {
        this.measureResult = result;
        this.width = result.width;
        this.height = result.height;
    }

    public abstract PlacedResult measure(long constraints);

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int calculateAlignment(AlignmentKey alignmentLine);

    public abstract void resetMeasurements();
}
