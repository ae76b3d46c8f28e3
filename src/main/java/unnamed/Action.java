/*
 * Lets Java code serve as a Kotlin Function1 callback: an implementor overrides invoke or apply,
 * and the no-argument invoke passes null as the argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * App glue: a one-argument callback (Kotlin's Function1). Implementors give invoke or apply; each
 * default forwards to the other.
 */
public interface Action extends Function1<Object, Object> {
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    /** A no-argument call of the callback (e.g. a dispose callback). */
    default Object invoke() {
        return invoke(null);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
