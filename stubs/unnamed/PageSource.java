package unnamed;

/**
 * Compose stand-in's piece for a lazy grid's content (Compose's LazyGridIntervalContent) under the
 * name PageSource: its list of item intervals.
 */
public class PageSource {
    public final IntervalList intervals = new IntervalList();
}
