package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 (a () -> R) under the name the tree uses; invoke is the one member.
 */
public interface Supplier extends Function0 {
}
