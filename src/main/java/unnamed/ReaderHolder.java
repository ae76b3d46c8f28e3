/*
 * Carries one BufferedReader in a final field, set once in the constructor.
 */
package unnamed;

import java.io.BufferedReader;

/**
 * Holds the reader whose lines LineIterator reads (kotlin.io's private LinesSequence).
 */
public final class ReaderHolder {
    public final BufferedReader reader;

    public ReaderHolder(BufferedReader reader) {
        this.reader = reader;
    }
}
