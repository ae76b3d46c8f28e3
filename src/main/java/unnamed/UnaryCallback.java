package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * App glue: a one-argument callback, raw Kotlin Function1, so it serves as any (T) -> R, e.g. the
 * (Throwable) -> Unit failure callbacks of ShareIntentLambda.
 */
public interface UnaryCallback extends Function1 {
}
