/*
 * Base class for suspend lambdas that store their arity as a byte tag, report it through
 * TaggedFunction's getArity, and print as a lambda while they have no completion.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambdaBase extends LoadRequest implements TaggedFunction {
    public final byte arity;

    public SuspendLambdaBase(int i, kotlin.coroutines.Continuation continuationHandle) {
        super(continuationHandle);
        // The arity is narrowed to a byte, so values outside -128..127 wrap; getTag widens it
        // back.
        this.arity = (byte) i;
    }

    @Override
    public final int getTag() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Renders as a lambda only when there is no completion; otherwise the base description is
        // used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
