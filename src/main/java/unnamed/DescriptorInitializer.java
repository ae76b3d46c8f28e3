/*
 * Computes one of three lazily held values of a PluginGeneratedSerialDescriptor, picked by the
 * kind byte given at construction. The child and type-parameter lists fall back to shared empty
 * arrays when the descriptor has no generated serializer. The hash combines the descriptor with
 * its type parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The three lazy values of PluginGeneratedSerialDescriptor, chosen by kind: 0 the child
 * serializers, 1 the type parameter descriptors, any other kind the hash code (which forces kind 1).
 */
public final class DescriptorInitializer implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;
    public final byte kind;

    public DescriptorInitializer(PluginGeneratedSerialDescriptor descriptor, byte kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        // May be null; each branch checks it before use.
        GeneratedSerializer generated = descriptor.generatedSerializer;
        switch (this.kind) {
            case 0: {
                // Without a generated serializer, or when it gives none, the shared empty array.
                KSerializer[] children = generated != null ? generated.childSerializers() : null;
                return children != null ? children : PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
            case 1: {
                // Same null handling as kind 0, but the result is built from each serializer's
                // descriptor rather than from the serializers.
                KSerializer[] parameters = generated != null ? generated.typeParametersSerializers() : null;
                ArrayList descriptors = null;
                if (parameters != null) {
                    // Sized to the parameter count; the descriptors keep the serializers' order.
                    descriptors = new ArrayList(parameters.length);
                    for (KSerializer parameter : parameters) {
                        descriptors.add(parameter.getDescriptor());
                    }
                }
                // compactArray gives the shared empty array for null or an empty list.
                return Platform_commonKt.compactArray(descriptors);
            }
            default:
                // Reading typeParams$delegate computes the kind 1 value first if it is not yet
                // there, so the hash always includes the type parameter descriptors.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, (SerialDescriptor[]) descriptor.typeParams$delegate.getValue());
        }
    }
}
