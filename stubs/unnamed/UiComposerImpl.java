package unnamed;

/**
 * Compose stand-in's piece for the composer under the name UiComposerImpl. Every name of the composer is one
 * link of a single chain (Composer, UiComposer, GroupComposer, ComposerState, CompositionComposer,
 * ComposeContext, UiComposerImpl, ComposeContextImpl), so the one running object fits every cast.
 */
public class UiComposerImpl extends ComposeContext {
    public UiComposerImpl(Composition composition) {
        super(composition);
    }
}
