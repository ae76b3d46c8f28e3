/*
 * getArity simply returns getTag, so an implementer supplies only the tag.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * Kotlin's FunctionBase under the name the tree uses: getTag is the arity.
 */
public interface TaggedFunction extends FunctionBase<Object> {
    int getTag();

    @Override
    default int getArity() {
        return getTag();
    }
}
