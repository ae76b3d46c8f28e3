package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Compose stand-in's piece for a composition local's key (Compose's CompositionLocal). CompositionKey and
 * CompositionLocalKey extend it.
 */
public abstract class LocalKey {
    private final Function0<?> defaultFactory;
    private Object defaultValue = Composer.Empty;

    protected LocalKey(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The value read where nothing is provided, made once. */
    public synchronized Object defaultValue() {
        if (defaultValue == Composer.Empty) {
            defaultValue = defaultFactory == null ? null : defaultFactory.invoke();
        }
        return defaultValue;
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
