/*
 * Gives CurrentTimeMillisFunction a base that passes arity, owner, name, signature and flags
 * unchanged to FunctionReferenceImpl.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's FunctionReferenceImpl under the name CurrentTimeMillisFunction extends.
 */
public abstract class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
