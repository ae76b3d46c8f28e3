package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for the node updater: its static set/apply run setters and blocks on the
 * composer's current node (Compose's Updater); an instance is one such block. NodeUpdate extends it.
 */
public abstract class NodeUpdater {
    /** What this block does to the node. */
    public abstract void update(LayoutNode node);

    /** Sets a property of the current node (Compose's Updater.set). */
    public static void set(Composer composer, NodeSetter setter, Object value) {
        // This always applies, while Compose's Updater.set applies only while inserting or when
        // the value changed.
        composer.apply(setter, value);
    }

    /** Runs a block on the current node (Compose's Updater.update / init). */
    public static void apply(Composer composer, NodeUpdater block) {
        composer.apply(block);
    }

    public static void applyBlock(Composer composer, NodeUpdater block) {
        composer.apply(block);
    }

    public static void setValue(Composer composer, NodeSetter setter, Object value) {
        composer.apply(setter, value);
    }

    public static void runInit(Composer composer, NodeUpdater block) {
        composer.apply(block);
    }
}
