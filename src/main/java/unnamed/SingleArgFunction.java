package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the files use (raw, so a function reference can be one).
 */
public interface SingleArgFunction extends Function1 {
}
