/*
 * Iterates the lines of the BufferedReader held by a ReaderHolder. It reads one line ahead and
 * caches it until next consumes it.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, Resettable {
    public final ReaderHolder reader;
    public String nextLine;
    public boolean eof;

    public LineIterator(ReaderHolder reader) {
        this.reader = reader;
    }

    /**
     * Reads only when no line is cached. A null from readLine sets eof, so later calls return
     * false without touching the reader. Repeated calls never skip a line.
     */
    @Override
    public final boolean hasNext() {
        String str;
        try {
            str = this.nextLine;
            if (str == null && !this.eof) {
                str = ((BufferedReader) this.reader.reader).readLine();
                this.nextLine = str;
                if (str == null) {
                    this.eof = true;
                }
            }
            return str != null;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Exceptions.raiseNoSuchElement();
            return null;
        }
        String str = this.nextLine;
        // Clearing the cache makes the next hasNext read a fresh line.
        this.nextLine = null;
        str.getClass();
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Throws IOException and other throwables unchanged, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
