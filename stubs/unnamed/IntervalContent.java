package unnamed;

/**
 * Compose stand-in's piece for one interval's content of a lazy grid (Compose's
 * LazyGridInterval) under the name IntervalContent.
 */
public interface IntervalContent {
}
