package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin's Reflection.getOrCreateKotlinClass under its minified name. */
final class j83 {
    static KClass a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}

/** kotlin's EmptyList under its minified name; g is its one instance. */
final class vw0 extends AbstractList implements RandomAccess {
    static final vw0 g = new vw0();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}

/** kotlin's Unit under its minified name. */
final class cc4 {
    static final Unit a = Unit.INSTANCE;
}
