package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * App glue: Kotlin's Function2 under the name the files use (composable lambdas and restarters
 * take the composer and the changed flags).
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
