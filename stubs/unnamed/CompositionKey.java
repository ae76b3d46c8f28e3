package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Compose stand-in's piece for a composition local's key under the name CompositionKey (see LocalKey).
 */
public abstract class CompositionKey extends LocalKey {
    protected CompositionKey(Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
