package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * App glue: a one-argument callback (Kotlin's Function1) under the name Action1, such as a text
 * node's onTextLayout.
 */
public interface Action1 extends Function1<Object, Object> {
}
