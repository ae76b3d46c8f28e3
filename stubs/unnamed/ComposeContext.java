package unnamed;

/**
 * Compose stand-in's piece for the composer under the name ComposeContext. Every name of the composer is one
 * link of a single chain (Composer, UiComposer, GroupComposer, ComposerState, CompositionComposer,
 * ComposeContext, UiComposerImpl, ComposeContextImpl), so the one running object fits every cast.
 */
public class ComposeContext extends CompositionComposer {
    public ComposeContext(Composition composition) {
        super(composition);
    }
}
