/*
 * throwOnFailure relies on getOrThrow, so a success returns normally and a failure throws the
 * exception it carries.
 */
package unnamed

/**
 * Throw helper: always throws IllegalStateException with [message]. Callers that return a dummy
 * after it do so only for the compiler.
 */
fun warn(message: String): Nothing = throw IllegalStateException(message)

/**
 * Rethrows the exception that a failed [result] carries (kotlin's Result.throwOnFailure); a
 * success passes.
 */
fun throwOnFailure(result: Result<Any?>) {
  result.getOrThrow()
}
