package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compose stand-in's piece for SelectionRegistrarImpl's selectable map as SelectionManager.registrar
 * holds it.
 */
public final class SelectableRegistrar {
    /** Selectables by id. */
    public final Map<Long, Selectable> selectables = new HashMap<>();
}
