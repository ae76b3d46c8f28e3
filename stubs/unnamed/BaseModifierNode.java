/*
 * markLinked and markUnlinked do nothing here, while Compose's markAsAttached and markAsDetached
 * check and flip isAttached.
 */
package unnamed;

/**
 * Compose stand-in's piece for Modifier.Node under the name BaseModifierNode: a node of a
 * modifier chain, told when it is linked and unlinked. The stand-in never builds such chains.
 */
public abstract class BaseModifierNode {
    /** Called when the node joins a node chain (Compose's onAttach / markAsAttached). */
    public void markLinked() {
    }

    /** Called when the node leaves its chain (onDetach / markAsDetached). */
    public void markUnlinked() {
    }

    /** Attached to a layout node (Modifier.Node.onAttach). */
    public void onAttach() {
    }

    public void onDetach() {
    }

    /** The node is reused for other content (Modifier.Node.onReset). */
    public void onReset() {
    }

    /** Whether a change of the node's inputs invalidates it at once. */
    public boolean shouldAutoInvalidate() {
        return true;
    }
}
