/*
 * Holds a helper that throws NoSuchElementException, giving call sites one statement for the empty
 * case.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Throw helpers.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Always throws NoSuchElementException; callers return a dummy after it only to satisfy the
     * compiler.
     */
    public static void raiseNoSuchElement() {
        throw new NoSuchElementException();
    }
}
