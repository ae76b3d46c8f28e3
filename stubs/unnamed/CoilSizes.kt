// Stand-ins for Coil's Size (SelectionRange: width and height, UNSPECIFIED = Size.ORIGINAL) and
// its Dimension (IntWrapper = Dimension.Pixels, DefaultBoundary = Dimension.Undefined).
package unnamed

data class SelectionRange(val width: Any, val height: Any) {
    companion object {
        @JvmField val UNSPECIFIED = SelectionRange(DefaultBoundary, DefaultBoundary)
    }
}

/**
 * Takes any Int, while Coil's Dimension.Pixels requires px above zero.
 */
data class IntWrapper(val px: Int)

object DefaultBoundary
