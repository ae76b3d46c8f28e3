/*
 * Describes a class-kind serializable structure whose element names and optional flags are filled
 * in, in order, through addElement after construction. Names start as a placeholder, and the
 * name-to-index map stays empty until the last of elementsCount elements is added. Child
 * serializers, type-parameter descriptors and the hash code are each computed on first use by a
 * DescriptorInitializer chosen by its byte argument, and then reused. Element descriptors come
 * from the child serializers. Equality compares serial names, type parameters, counts, and each
 * element descriptor's name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public class PluginGeneratedSerialDescriptor implements SerialDescriptor, CachedNames {
    public final String serialName;
    public final GeneratedSerializer generatedSerializer;
    public final Lazy _hashCode$delegate;
    public final Lazy childSerializers$delegate;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final int elementsCount;
    public final String[] names;
    /**
     * Index of the last element added. Starting at -1 makes the first addElement write slot 0.
     */
    public int pos;
    /**
     * Empty until the last element is added, so before then getElementIndex returns -3 and
     * getSerialNames is empty.
     */
    public Map indices;
    public final Lazy typeParams$delegate;

    public PluginGeneratedSerialDescriptor(String str, GeneratedSerializer serializerSource, int i) {
        this.serialName = str;
        this.generatedSerializer = serializerSource;
        this.elementsCount = i;
        this.pos = -1;
        // Every slot starts as the placeholder name, so getElementName has a string to return
        // before addElement fills it.
        String[] strArr = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.names = strArr;
        this.elementAnnotations = new List[this.elementsCount];
        this.elementOptional = new boolean[this.elementsCount];
        this.indices = MapsKt.emptyMap();
        // PUBLICATION lets several threads run an initializer at once but publishes only the first
        // result, so the lazy values need no lock.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        this.childSerializers$delegate = LazyKt.lazy(lazyMode, new DescriptorInitializer(this, (byte) 0));
        this.typeParams$delegate = LazyKt.lazy(lazyMode, new DescriptorInitializer(this, (byte) 1));
        this._hashCode$delegate = LazyKt.lazy(lazyMode, new DescriptorInitializer(this, (byte) 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final Set getSerialNames() {
        return this.indices.keySet();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PluginGeneratedSerialDescriptor) {
                SerialDescriptor other = (SerialDescriptor) obj;
                String otherName = other.getSerialName();
                if (this.serialName.equals(otherName)) {
                    PluginGeneratedSerialDescriptor otherDescriptor = (PluginGeneratedSerialDescriptor) obj;
                    // Type-parameter descriptors are compared element by element, which resolves
                    // both descriptors' lazy values.
                    if (Arrays.equals((SerialDescriptor[]) this.typeParams$delegate.getValue(), (SerialDescriptor[]) otherDescriptor.typeParams$delegate.getValue())) {
                        int otherCount = other.getElementsCount();
                        int count = this.elementsCount;
                        if (count == otherCount) {
                            // Elements match only by their descriptors' serial names and kinds,
                            // index by index. Element names and optional flags are not compared.
                            for (int i = 0; i < count; i++) {
                                if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), other.getElementDescriptor(i).getSerialName()) || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), other.getElementDescriptor(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getElementName(int i) {
        return this.names[i];
    }

    @Override
    public final List getElementAnnotations(int i) {
        List list = this.elementAnnotations[i];
        // A null slot, as addElement leaves it, reads as an empty list.
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public SerialKind getKind() {
        return StructureKind.CLASS.INSTANCE;
    }

    @Override
    public final int getElementIndex(String str) {
        str.getClass();
        Integer num = (Integer) this.indices.get(str);
        // Returns -3 for a name not in the map, including any lookup made before the last element
        // is added.
        return num != null ? num.intValue() : -3;
    }

    @Override
    public int hashCode() {
        // Reads the lazily computed hash, so repeated calls reuse one value.
        return ((Number) this._hashCode$delegate.getValue()).intValue();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        // Forces the child serializers on first use. The index must lie within the array the
        // initializer produced.
        return ((KSerializer[]) this.childSerializers$delegate.getValue())[i].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.elementOptional[i];
    }

    public final void addElement(String str, boolean z) {
        str.getClass();
        // pos advances before each write, so calls must come in element order. More than
        // elementsCount calls run past the arrays with ArrayIndexOutOfBoundsException.
        int i = this.pos + 1;
        this.pos = i;
        String[] strArr = this.names;
        strArr[i] = str;
        this.elementOptional[i] = z;
        this.elementAnnotations[i] = null;
        // the index map is built once the last element has been added
        if (i == this.elementsCount - 1) {
            // Every name is put with its index. With duplicate names the later index wins: names
            // a, b, a give a→2 and b→1.
            HashMap hashMap = new HashMap();
            int length = strArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                hashMap.put(strArr[i2], i2);
            }
            this.indices = hashMap;
        }
    }

    @Override
    public String toString() {
        return PluginGeneratedSerialDescriptorKt.toStringImpl(this);
    }
}
