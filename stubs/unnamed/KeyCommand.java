package unnamed;

/** Compose stand-in's piece for foundation's text KeyCommand: the commands the stand-in maps, and whether each edits text. */
public enum KeyCommand {
    COPY(false), PASTE(true), CUT(true), SELECT_ALL(false), UNDO(true), REDO(true);

    public final boolean editsText;

    KeyCommand(boolean editsText) {
        this.editsText = editsText;
    }
}
