package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * App glue: a no-argument callback returning a value (Kotlin's Function0).
 */
public interface Supplier<T> extends Function0<T> {
}
