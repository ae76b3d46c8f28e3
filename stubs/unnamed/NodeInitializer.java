package unnamed;

/** Compose stand-in's piece: a node block run at attach (a NodeUpdate). */
public abstract class NodeInitializer extends NodeUpdate {
}
