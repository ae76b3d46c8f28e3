/*
 * Contract only: implementors supply the chunk list and the global-index read.
 */
package unnamed

/**
 * Ints stored in chunks, read by a global index; offsetScan walks it in six-int entries.
 */
interface OffsetSource {
  val chunks: List<IntArray>

  fun valueAt(index: Int): Int
}
