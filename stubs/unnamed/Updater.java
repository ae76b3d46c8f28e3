package unnamed;

/** Compose stand-in's piece: Compose's Updater (set, update) under its own name; NodeUpdater does the work. */
public abstract class Updater extends NodeUpdater {
    public static void update(Composer composer, NodeUpdater block) {
        apply(composer, block);
    }
}
