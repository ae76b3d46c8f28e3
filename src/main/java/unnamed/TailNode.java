/*
 * Modifier node that records in linked whether markLinked or markUnlinked ran last, and prints as
 * <tail>.
 */
package unnamed;

public final class TailNode extends BaseModifierNode {
    public boolean linked;

    @Override
    public final void markLinked() {
        this.linked = true;
    }

    @Override
    public final void markUnlinked() {
        this.linked = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
