package unnamed;

/**
 * Stand-in for an unidentified library buffer under the name StateBuffer: a byte array of the
 * size it is made with.
 */
public final class StateBuffer {
    public final byte[] content;

    public StateBuffer(byte size) {
        this.content = new byte[size];
    }
}
