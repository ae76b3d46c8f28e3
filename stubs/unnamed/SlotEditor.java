package unnamed;

/**
 * Compose stand-in's piece for the slot writer (Compose's SlotWriter) under the name SlotEditor;
 * inert.
 */
public class SlotEditor {
    /** Ends the group being written (Compose's SlotWriter.endGroup); inert here. */
    public void finishGroup() {
    }
}
