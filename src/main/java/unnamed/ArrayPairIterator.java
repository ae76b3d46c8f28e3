/*
 * Walks the inherited items array two slots per call, so each call consumes one key/value pair and
 * leaves the inherited index on the next key. The mode byte, fixed at construction, picks what is
 * returned.
 */
package unnamed;

public final class ArrayPairIterator extends ArrayIterator {
    public final byte mode;

    public ArrayPairIterator(byte mode) {
        super();
        this.mode = mode;
    }

    // Walks an array of alternating keys and values: mode 0 yields entries, 1 keys, otherwise values.
    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                Object[] array = this.items;
                int pairStart = this.index;
                this.index = pairStart + 2;
                // Reads slot pairStart + 1, so items must hold an even number of slots.
                return new KeyValueEntry(array[pairStart], array[pairStart + 1], (byte) 0);
            case 1:
                int keyIndex = this.index;
                this.index = keyIndex + 2;
                return this.items[keyIndex];
            default:
                int entryStart = this.index;
                this.index = entryStart + 2;
                return this.items[entryStart + 1];
        }
    }
}
