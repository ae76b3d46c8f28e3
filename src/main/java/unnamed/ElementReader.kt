/*
 * Declares the reader that JSON element reading calls into. It reads primitives and objects, whose
 * nested elements go through a deep-recursion scope so that deep nesting does not grow the thread
 * stack. It also exposes the lexer's token peek and its failure call.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

/** Kotlin's DeepRecursiveScope as JSON tree reading uses it: one element per recursive call. */
typealias ElementNode = DeepRecursiveScope<Unit, JsonElement>

/**
 * JSON tree reader as ReadElementCoroutine calls it (kotlinx.serialization's JsonTreeReader, whose
 * readers are private and so cannot be called on the library's class).
 */
interface ElementReader {
  val tokens: Tokens

  /** Reads a primitive: a quoted string when [isString], else a literal (number, true, false, null). */
  fun readBoolean(isString: Boolean): Any?

  /** Reads an object, its nested elements through [element]. */
  suspend fun readObject(element: ElementNode?): Any?

  /** Reads an array. */
  fun readNull(): Any?

  /** The lexer (the library's AbstractJsonLexer): the code of the next token, and failure. */
  interface Tokens {
    fun peekToken(): Byte

    // Returns Nothing, so it never returns normally and callers can use it where any value is
    // expected.
    fun fail(message: String): Nothing
  }
}
