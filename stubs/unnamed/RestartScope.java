package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in's piece for the restart scope endRestartGroup returns (Compose's RecomposeScopeImpl with its
 * updateScope block), under the name RestartScope; RecomposeScope extends it.
 */
public class RestartScope {
    public final Composition composition;
    /**
     * The restart block (a Function2 of composer and changed flags). The files set it under three
     * names: block, updateBlock or updateScope.
     */
    public Function2 block;
    public Function2 updateBlock;
    public Function2 updateScope;

    /** The restart block, whichever name it was set under; null if none. */
    public Function2 restartBlock() {
        return block != null ? block : updateBlock != null ? updateBlock : updateScope;
    }

    public RestartScope(Composition composition) {
        this.composition = composition;
    }

    /** Asks for a recomposition (the stand-in recomposes from the root). */
    public void invalidate() {
        composition.invalidate();
    }
}
