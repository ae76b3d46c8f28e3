package unnamed;

/** Stand-in for Compose ui's EditCommand (gv0): a change applied to an EditBuffer. */
public interface gv0 {
    void a(EditBuffer buffer);
}
