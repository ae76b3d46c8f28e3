package unnamed;

/** Stand-in for an unidentified Compose state holder with two float state cells, target and offset. */
public final class TargetOffsetState {
    public final FloatCell target = new FloatCell();
    public final FloatCell offset = new FloatCell();

    /** A float-valued StateCell. */
    public static final class FloatCell extends StateCell {
        FloatCell() {
            super(0.0f);
        }

        public void set(float value) {
            setValue(value);
        }
    }
}
