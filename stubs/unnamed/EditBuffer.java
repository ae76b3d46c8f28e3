package unnamed;

/** Stand-in for Compose ui's EditingBuffer: only the composition span (-1 when none). */
public final class EditBuffer {
    public int compositionStart = -1;
    public int compositionEnd = -1;
}
