package unnamed;

/**
 * Compose stand-in's piece for a block run on the current node under the name NodeUpdate (see NodeUpdater).
 */
public abstract class NodeUpdate extends NodeUpdater {
}
