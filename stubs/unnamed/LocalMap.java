package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compose stand-in's piece for the composition locals map under the name LocalMap (see LocalsMap).
 */
public final class LocalMap extends LocalsMap {
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());

    private final Map<LocalKey, Object> values;

    private LocalMap(Map<LocalKey, Object> values) {
        this.values = values;
    }

    @Override
    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }

    /** A new map with the provided values on top of these. */
    public LocalMap plus(ProvidedValue[] provided) {
        HashMap<LocalKey, Object> copy = new HashMap<>(values);
        for (ProvidedValue value : provided) {
            copy.put(value.key, value.value);
        }
        return new LocalMap(copy);
    }
}
