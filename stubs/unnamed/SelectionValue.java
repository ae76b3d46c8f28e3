package unnamed;

/**
 * Compose stand-in's piece for TextFieldValue (text and packed selection), the value a
 * TextSelectionController edits.
 */
public final class SelectionValue {
    public final String text;
    /**
     * Holds no composition range; Compose's TextFieldValue also carries one.
     */
    public final long selection;

    public SelectionValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
