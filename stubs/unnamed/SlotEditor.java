package unnamed;

/**
 * Compose stand-in's piece for the slot writer (Compose's SlotWriter) under the name SlotEditor;
 * inert.
 */
public class SlotEditor {
    /** Ends the group being written (Compose's SlotWriter.endGroup); inert here. */
    public void finishGroup() {
    }

    // The group records the stack-trace builder reads (5 ints a group); none are written here.
    public boolean closed;
    public int currentParent = -1;
    public int currentSlot;
    public int currentGroup;
    public int[] groups = new int[0];
    public SparseStore sourceMap;

    public int size() {
        return groups.length / 5;
    }

    public int groupAddress(int group) {
        return group;
    }

    public int dataIndex(int[] groups, int address) {
        return 0;
    }

    public int parentOf(int[] groups, int group) {
        return -1;
    }

    public int groupKey(int group) {
        return groups[group * 5];
    }

    public Object objectKeyAt(int group) {
        return null;
    }

    public Object groupData(int group) {
        return null;
    }

    public GroupKey anchorAt(int group) {
        return new GroupKey();
    }
}
