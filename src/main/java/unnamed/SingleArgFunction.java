package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the files use.
 */
public interface SingleArgFunction extends Function1<Object, Object> {
}
