/*
 * Pairs an AnimationHost source with one static MultiTypeHolder built from a save and a restore
 * function.
 */
package unnamed;

public final class SerializerHolder {
    public static final MultiTypeHolder SERIALIZER = new MultiTypeHolder(new SaveFunction((byte) 22), new RestoreFunction((byte) 1), (byte) 22);
    public final AnimationHost source;

    public SerializerHolder(AnimationHost animationHost) {
        this.source = animationHost;
    }
}
