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

    default Object apply(Object value) {
        return invoke(value);
    }
}
