@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * kotlin's ResultKt (and Compose's currentValueOf, Q) under its minified name: W is throwOnFailure for a coroutine frame's result, given
 * raw (a failure is kotlin's Result.Failure) or as a boxed Result.
 */
object h50 {
    /** Compose's currentValueOf: the local's value where the composer is. */
    @JvmStatic
    fun Q(composer: ComposeContext, key: LocalKey): Any? = composer.consume(key)

    @JvmStatic
    fun W(value: Any?) {
        if (value is Result.Failure) throw value.exception
        if (value is Result<*>) value.getOrThrow()
    }
}
