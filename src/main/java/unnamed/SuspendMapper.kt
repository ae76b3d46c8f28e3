/*
 * Converts each value from an upstream flow and passes the result to delegate, with kind choosing
 * the conversion. Kind 0 turns a packed float pair into a SelectionRange, 1 turns a packed Long
 * into one, 2 unwraps a DataStore state, and any other kind emits the profile id of a signed-in
 * session. Branches 0 to 2 cast with as, so a value of another type throws ClassCastException; the
 * last uses as? and emits null instead. Branches 0 and 1 can drop a value by emitting nothing. The
 * Suppress annotation lets the file name DataStore state classes that are otherwise not visible to
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized

class SuspendMapper(
    val delegate: FlowCollector<Any?>,
    val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {

            0 -> {
                val receiver = value as PackedOffset
                // 9205357640488583168L is the packed "unspecified" value
                val range = if (receiver.packed == 9205357640488583168L) {
                    SelectionRange.UNSPECIFIED
                } else if (run {
                        // Both components must be at least 0.5f. For example, x = 2.5f and y =
                        // 0.3f gives null, so nothing is emitted. A NaN component fails this
                        // comparison too.
                        PackedOffset.x(receiver.packed) >= 0.5f && PackedOffset.y(receiver.packed) >= 0.5f
                    }) {
                    val startOffset =
                        run {
                            val v = PackedOffset.x(receiver.packed)
                            // Finite values are rounded with roundToInt, which rounds halves up,
                            // so 2.5f becomes 3; an infinite component becomes DefaultBoundary.
                            if (v.isInfinite() || v.isNaN()) DefaultBoundary else IntWrapper(
                                v.roundToInt()
                            )
                        }
                    val endOffset =
                        run {
                            val v = PackedOffset.y(receiver.packed)
                            if (v.isInfinite() || v.isNaN()) DefaultBoundary else IntWrapper(
                                v.roundToInt()
                            )
                        }
                    SelectionRange(startOffset, endOffset)
                } else {
                    null
                }
                range?.let { delegate.emit(it) }
            }

            1 -> {
                val value = value as Long
                // The low two bits select how the remaining bits are split between both fields
                val bits = (value and 0x3L).toInt()
                val isDate = (bits and 0x1) shl 1
                val startYear = ((bits and 0x2) shr 1) * 3
                // Worked example: low bits 0 give startMonth 0, a 13-bit field at bit 33 and an
                // 18-bit field at bit 46. Low bits 3 give startMonth 5, an 18-bit field at bit 33
                // and a 13-bit field at bit 51.
                val startMonth = isDate + startYear
                val visibleCount = 13 + startMonth
                val visibleMonthMask = (1 shl visibleCount) - 1
                val startMask = (1 shl (18 - startMonth)) - 1
                val dataX =
                    ((value shr 33).toInt() and visibleMonthMask) - 1
                val dataY = ((value shr (46 + startMonth)).toInt() and startMask) - 1
                // Only this check uses dataX and dataY. The emitted bounds come from
                // PackedIntPair.maxWidth and maxHeight, each replaced by DefaultBoundary when it
                // equals PackedIntPair.INFINITY.
                if (dataX != 0 && dataY != 0) {
                    delegate.emit(
                        SelectionRange(
                            if (PackedIntPair.maxWidth(value) != PackedIntPair.INFINITY) IntWrapper(
                                PackedIntPair.maxWidth(value)
                            ) else DefaultBoundary,
                            if (PackedIntPair.maxHeight(value) != PackedIntPair.INFINITY) IntWrapper(
                                PackedIntPair.maxHeight(value)
                            ) else DefaultBoundary
                        )
                    )
                }
            }

            2 -> {
                // A ReadException rethrows its stored exception to the collector, and
                // UnInitialized or Final fail with IllegalStateException through error.
                when (val item = value as DataStoreState<*>) {
                    is ReadException<*> -> throw item.readException
                    is Data<*> -> {
                        delegate.emit(item.value)
                    }

                    is UnInitialized, is Final<*> -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                // Emits null when the value is not a SignedIn session or any link in the chain is
                // null.
                delegate.emit((value as? SessionState.SignedIn)?.profile?.data?.id)
            }

        }
    }
}
