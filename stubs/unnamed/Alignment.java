package unnamed;

/** Compose stand-in's piece for Material3's DialogProperties under the name Alignment. */
public class Alignment {
}
