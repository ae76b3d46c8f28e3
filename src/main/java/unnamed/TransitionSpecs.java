/*
 * Keeps one shared default TransitionBuilder, built with 0, and creates a fresh builder on each
 * create call.
 */
package unnamed;

public abstract class TransitionSpecs {
    public static final TransitionBuilder DEFAULT = new TransitionBuilder(0);


    public static final TransitionBuilder create() {
        return new TransitionBuilder();
    }

}
