package unnamed;

/**
 * Compose stand-in's piece for the composer under the name UiComposer. Every name of the composer is one
 * link of a single chain (Composer, UiComposer, GroupComposer, ComposerState, CompositionComposer,
 * ComposeContext, UiComposerImpl, ComposeContextImpl), so the one running object fits every cast.
 */
public class UiComposer extends Composer {
    public UiComposer(Composition composition) {
        super(composition);
    }
}
