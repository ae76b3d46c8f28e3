package unnamed;

/** Stand-in for Compose animation's ExitTransition: only its data's hold flag (state.enabled). */
public class TransitionOwner {
    public final Data state = new Data();

    /** The transition data; enabled = hold. */
    public static final class Data {
        public boolean enabled;
    }
}
