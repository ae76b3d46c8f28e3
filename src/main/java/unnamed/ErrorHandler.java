package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 as a handler of a failure, e.g. (IOException) -> Unit; invoke is the one
 * member.
 */
public interface ErrorHandler extends Function1 {
}
