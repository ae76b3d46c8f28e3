package unnamed;

import java.util.Iterator;

/** Stand-in for Compose runtime's TrieNodeBaseIterator: a key/value buffer and a position in it. */
public abstract class ArrayIterator implements Iterator<Object> {
    public Object[] items = new Object[0];
    public int index;

    @Override
    public boolean hasNext() {
        // Bounded by the array's length, while Compose's iterator keeps a separate data size for a
        // buffer that is only partly used.
        return index < items.length;
    }
}
