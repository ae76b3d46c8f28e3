/*
 * Reads Result's internal Failure class, hence the suppressed visibility errors; success values of
 * either form pass without effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * throwOnFailure for a coroutine frame's result, given raw (a failure is kotlin's Result.Failure)
 * or as a boxed Result.
 */
object Results {
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result.Failure) throw value.exception
        if (value is Result<*>) value.getOrThrow()
    }
}
