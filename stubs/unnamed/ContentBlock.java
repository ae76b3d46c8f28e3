package unnamed;

/** Compose stand-in's piece for a composable lambda under the name ContentBlock (see Composable). */
public interface ContentBlock extends Composable {
}
