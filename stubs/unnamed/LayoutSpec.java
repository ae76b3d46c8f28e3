package unnamed;

/** Compose stand-in's piece for Shape under the name LayoutSpec; shapes draw nothing in the stand-in. */
public interface LayoutSpec {
}
