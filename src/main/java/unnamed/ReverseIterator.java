/*
 * Walks a list from its end by mirroring every ListIterator call on a forward iterator: next calls
 * previous, hasNext asks hasPrevious, and indexes are flipped against lastIndex. Every write
 * throws.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * Read-only list iterator of a reversed view (kotlin's ReversedListReadOnly): it walks delegate,
 * an iterator of the underlying list, backwards.
 */
public class ReverseIterator implements ListIterator, Resettable {
    /**
     * Held as Object and cast on each call; it is always the list's ListIterator.
     */
    public final Object delegate;
    public final int lastIndex;

    /**
     * index is a position in the reversed view, 0..size; delegate starts at size - index.
     */
    public ReverseIterator(List list, int index) {
        int size = list.size();
        // Both 0 and size are allowed; size puts delegate at 0, so hasNext is false from the
        // start.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        this.delegate = list.listIterator(size - index);
        this.lastIndex = size - 1;
    }

    @Override
    public final boolean hasNext() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasNext();
    }

    @Override
    public final Object next() {
        return ((ListIterator) this.delegate).previous();
    }

    @Override
    public final Object previous() {
        return ((ListIterator) this.delegate).next();
    }

    @Override
    public final int nextIndex() {
        // For example, with size 5 and lastIndex 4, started at 0: delegate sits at 5, its
        // previousIndex is 4, so nextIndex is 0.
        return this.lastIndex - ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final int previousIndex() {
        // At that same start, delegate's nextIndex of 5 gives 4 - 5 = -1, the usual value before
        // the first element.
        return this.lastIndex - ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
