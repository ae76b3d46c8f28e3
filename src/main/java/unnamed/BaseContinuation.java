/*
 * Abstract lambda base that passes its arity to Kotlin's Lambda and keeps a final kind byte, set
 * once at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda (the base of compiled lambdas, of which unnamed.Lambda is a copy) with the
 * kind byte that tells merged lambdas apart.
 */
public abstract class BaseContinuation extends Lambda {
    public final byte kind;

    public BaseContinuation(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }
}
