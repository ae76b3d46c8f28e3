package unnamed;

/**
 * Stand-in for an unidentified animation builder under the name TransitionBuilder: an inert
 * carrier of the int it was made with.
 */
public final class TransitionBuilder {
    public final int value;

    public TransitionBuilder(int value) {
        this.value = value;
    }

    public TransitionBuilder() {
        this(0);
    }
}
