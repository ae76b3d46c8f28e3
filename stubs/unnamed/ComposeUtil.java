package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Compose stand-in's piece for the modifier-node helpers under the name ComposeUtil.
 */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    /** Runs block while observing its state reads (ObserverModifierNode.observeReads); just runs it. */
    public static void observeReads(BaseModifierNode node, Function0<?> block) {
        block.invoke();
    }
}
