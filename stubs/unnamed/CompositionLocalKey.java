package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Compose stand-in's piece for a providable composition local (Compose's ProvidableCompositionLocal /
 * staticCompositionLocalOf) under the name CompositionLocalKey.
 */
public class CompositionLocalKey extends CompositionKey {
    /** kind tells static (1) from dynamic locals in Compose; the stand-in treats both alike. */
    public final byte kind;

    public CompositionLocalKey(Function0<?> defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    public CompositionLocalKey(Function0<?> defaultFactory) {
        this(defaultFactory, (byte) 0);
    }
}
