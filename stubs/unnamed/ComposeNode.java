package unnamed;

/** Compose stand-in's piece for a Modifier.Node that reaches its owner: ready while linked into a chain. */
public class ComposeNode extends BaseModifierNode {
    public OwnerLookup.Owner owner;
    private boolean linked;

    @Override
    public void markLinked() {
        linked = true;
    }

    @Override
    public void markUnlinked() {
        linked = false;
    }

    public boolean isReady() {
        return linked;
    }
}
