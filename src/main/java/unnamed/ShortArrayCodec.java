/*
 * When decoding, toBuilder and readElement fill a ShortListBuilder. When encoding, writeContent
 * writes straight from the value's short array, while collectionSize and empty give the element
 * count and a zero-length value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;

/**
 * Serializes ShortArrayValue element by element through a growable builder (kotlinx.serialization's
 * UShortArraySerializer: each element goes through the UShort serializer's inline coding).
 */
public final class ShortArrayCodec extends PrimitiveArraySerializer<Object, Object, ShortListBuilder> {
    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(UShortSerializer.INSTANCE);

    public ShortArrayCodec(KSerializer serializerConfig) {
        super(serializerConfig);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((ShortArrayValue) obj).values.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, ShortListBuilder obj, boolean checkIndex) {
        ShortListBuilder builder = (ShortListBuilder) obj;
        short value = decoder.decodeInlineElement(getDescriptor(), i).decodeShort();
        // The array is read only after ensureCapacity, so the write lands in the grown array. For
        // example, with size 10 the value goes to index 10 and size becomes 11.
        builder.ensureCapacity(builder.size + 1);
        short[] values = builder.array;
        int index = builder.size;
        builder.size = index + 1;
        values[index] = value;
    }

    @Override
    public final ShortListBuilder toBuilder(Object obj) {
        short[] values = ((ShortArrayValue) obj).values;
        ShortListBuilder builder = new ShortListBuilder();
        // The builder is pointed at the value's array with size equal to its length, so decoded
        // elements are appended after the existing ones.
        builder.array = values;
        builder.size = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new ShortArrayValue(new short[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        short[] values = ((ShortArrayValue) obj).values;
        // Only the first i elements are written, so i must not exceed the array length or
        // values[index] throws.
        for (int index = 0; index < i; index++) {
            encoder.encodeInlineElement(getDescriptor(), index).encodeShort(values[index]);
        }
    }
}
