package unnamed;

import kotlin.jvm.functions.Function2;

/** Compose stand-in's piece for a composable lambda (composer, changed flags) under the name Composable. */
public interface Composable extends Function2<Object, Object, Object> {
}
