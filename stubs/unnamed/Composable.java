package unnamed;

/** Compose stand-in's piece for a composable lambda (composer, changed flags) under the name Composable. */
public interface Composable extends SuspendFunction2 {
}
