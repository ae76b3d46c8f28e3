/*
 * Direct forwards: length returns size, and byteAt uses ByteString's index operator.
 */
package unnamed

import okio.ByteString

// okio ByteString's members under the names AppUtils.writeLookupTable calls them by.
internal fun ByteString.length(): Int = size
internal fun ByteString.byteAt(index: Int): Byte = this[index]
