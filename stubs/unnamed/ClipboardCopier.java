package unnamed;

/** Compose stand-in's piece for what copies a selection to the clipboard. */
public interface ClipboardCopier {
    void copy();
}
