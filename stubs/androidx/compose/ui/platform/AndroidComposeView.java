package androidx.compose.ui.platform;

import unnamed.Composition;
import unnamed.NodeOwner;

/**
 * Compose stand-in's piece for AndroidComposeView: the owner a layout node is attached to. It
 * holds the composition whose tree it shows.
 */
public class AndroidComposeView implements NodeOwner {
    /** The class that FunctionDispatcher kind 2 reads. */
    public static final Class<?> N0 = AndroidComposeView.class;
    public final Composition composition;

    /**
     * Takes a Composition here, while Compose's own AndroidComposeView is an internal ViewGroup
     * built from a Context and a CoroutineContext.
     */
    public AndroidComposeView(Composition composition) {
        this.composition = composition;
    }
}
