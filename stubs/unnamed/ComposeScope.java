package unnamed;

/**
 * Compose stand-in's piece for the composer as composable functions receive it (Compose's
 * Composer parameter). Only Composer implements it; files cast it to Composer or its other names.
 */
public interface ComposeScope {
}
