package unnamed;

/** Stand-in for Compose animation's EnterExitState. */
public enum VisibilityState {
    PreEnter, Visible, PostExit
}
