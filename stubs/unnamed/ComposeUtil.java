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
        // Reads go untracked, so no later state change re-runs block as observeReads would.
        block.invoke();
    }

    /** materializeModifier: the modifier as it is (nothing composed-in to resolve). */
    public static UiModifier materialize(Composer composer, ImageSpec modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : Modifier.INSTANCE.then(modifier);
    }

    /** Color(argb): the packed colour. */
    public static long colorOf(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
