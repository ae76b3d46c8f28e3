package unnamed;

/**
 * Compose stand-in's piece for the registry's position-change callback under the name
 * PositionChangeCallback.
 */
public interface PositionChangeCallback {
    void onChange(long selectableId);
}
