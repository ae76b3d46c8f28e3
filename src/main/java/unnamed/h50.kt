@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * kotlin's ResultKt under its minified name: W is throwOnFailure for a coroutine frame's result, given
 * raw (a failure is kotlin's Result.Failure) or as a boxed Result.
 */
object h50 {
    @JvmStatic
    fun W(value: Any?) {
        if (value is Result.Failure) throw value.exception
        if (value is Result<*>) value.getOrThrow()
    }
}
