package unnamed

internal class ReadElementCoroutine(
  private val reader: ElementReader,
) {

  suspend fun read(element: ElementNode?): Any? {
    val tokens = reader.tokens

    return when (tokens.peekToken()) {

      TRUE -> reader.readBoolean(true)

      FALSE -> reader.readBoolean(false)

      BEGIN_OBJECT -> reader.readObject(element)

      NULL -> reader.readNull()

      else -> tokens.fail("Can't begin reading element, unexpected token")
    }
  }

  companion object {
    private const val FALSE: Byte = 0
    private const val TRUE: Byte = 1
    private const val BEGIN_OBJECT: Byte = 6
    private const val NULL: Byte = 8
  }
}
