package unnamed;

/** Stand-in for Compose ui's EditCommand: a change applied to an EditBuffer. */
public interface EditCommand {
    void applyTo(EditBuffer buffer);
}
