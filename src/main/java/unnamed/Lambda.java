/*
 * Base for function objects that carry their arity: subclasses pass it to the constructor, getTag
 * widens the stored byte back to int, and because getTag and toString are final, subclasses cannot
 * change either.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;

/**
 * Serializable tagged function whose string form is always the rendered lambda. Its tag is the
 * arity narrowed to a byte.
 */
public abstract class Lambda implements TaggedFunction, Serializable {
    public final byte arity;

    public Lambda(int i) {
        this.arity = (byte) i;
    }

    @Override
    public final int getTag() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
