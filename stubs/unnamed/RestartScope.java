package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in's piece for the restart scope endRestartGroup returns (Compose's RecomposeScopeImpl with its
 * updateScope block), under the name RestartScope; RecomposeScope extends it.
 */
public class RestartScope {
    public final Composition composition;
    /** The restart block (a Function2 of composer and changed flags); the files set block or updateBlock. */
    public Function2 block;
    public Function2 updateBlock;

    public RestartScope(Composition composition) {
        this.composition = composition;
    }

    /** Asks for a recomposition (the stand-in recomposes from the root). */
    public void invalidate() {
        composition.invalidate();
    }
}
