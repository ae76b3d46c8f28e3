package unnamed;

/**
 * Compose stand-in's piece for RememberObserver: remembered values told when they enter and leave the
 * slot table.
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
