package unnamed;

/**
 * Serializes ShortArrayValue element by element through a growable builder.
 */
public final class ShortArrayCodec extends ArraySerializer {
    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortDescriptor.INSTANCE);

    public ShortArrayCodec(SerializerConfig serializerConfig) {
        super(serializerConfig);
    }

    @Override
    public final int getSize(Object obj) {
        return ((ShortArrayValue) obj).values.length;
    }

    @Override
    public final void readElement(ValueDecoder decoder, int i, Object obj) {
        ShortListBuilder builder = (ShortListBuilder) obj;
        short value = decoder.decodeElement(this.descriptor, i).decodeShort();
        // The value is appended at builder.size, so decoded elements follow the values the builder
        // already holds.
        Exceptions._requireMutable(builder);
        short[] values = builder.array;
        int index = builder.size;
        builder.size = index + 1;
        values[index] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] values = ((ShortArrayValue) obj).values;
        ShortListBuilder builder = new ShortListBuilder();
        // The builder starts out holding the value's existing elements.
        builder.array = values;
        builder.size = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object createDefault() {
        return new ShortArrayValue(new short[0]);
    }

    /**
     * Writes only the first i elements; i must not exceed the array length.
     */
    @Override
    public final void writeElements(ValueEncoder encoder, Object obj, int i) {
        short[] values = ((ShortArrayValue) obj).values;
        for (int index = 0; index < i; index++) {
            ((StructureEncoder) encoder).encodeElement(this.descriptor, index).encodeShort(values[index]);
        }
    }
}
