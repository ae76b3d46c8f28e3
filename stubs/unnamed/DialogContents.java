package unnamed;

/** Compose stand-in's piece for the dialog's ComposableSingletons lambda: EMPTY composes nothing. */
public final class DialogContents implements ContentBlock {
    public static final DialogContents EMPTY = new DialogContents();

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
