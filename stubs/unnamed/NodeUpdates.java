package unnamed;

/** Compose stand-in's piece: Updater.set under the name NodeUpdates (NodeUpdater's statics). */
public abstract class NodeUpdates extends NodeUpdater {
}
