package unnamed;

import java.util.WeakHashMap;

/** Stand-in for a library's per-view registry (a weak map keyed by view). */
public final class ViewRegistry {
    public static final WeakHashMap MAP = new WeakHashMap();
}
