package unnamed

import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Collector that turns each ly1 into a decoded value and forwards it to upstream. Values that do
 * not match the check below forward null.
 */
class CharsetDecodingFlow(
    val upstream: b41,
    val serializer: ac0,
    val charset: Charset,
    val typeInfo: s94,
    val key: Any?
) : b41 {
    override fun i(value: Any?, continuation: Continuation<*>): Any? {
        var frame: by1? = null
        // A set sign bit marks this frame being re-entered by its own resume. The bit is cleared
        // and the frame reused; otherwise a fresh by1 wraps the caller.
        if (continuation is by1) {
            val label = continuation.h
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.h = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        val state = frame ?: by1(this, continuation)
        var outcome = state.g
        val next: b41
        when (state.h) {
            0 -> {
                h50.W(outcome)
                val response = value as ly1
                next = upstream
                state.i = next
                state.h = 1
                val utf8 = t00.a
                val charset = this.charset
                // Only UTF-8 bodies read as the special type get decoded here
                outcome = if (charset == utf8 && typeInfo.a == j83.a(a41::class.java)) {
                    val type = i40.h(typeInfo)
                    val deserializer = yd3.v(response.a.b, type)
                    b00(ka(response, key, deserializer, charset, null, 3), cc0.b(serializer, charset))
                } else {
                    null
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                next = state.i
                h50.W(outcome)
            }
            2 -> {
                h50.W(outcome)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // next is dropped from the frame before forwarding, so the frame holds no reference to it.
        state.i = null
        state.h = 2
        if (next.i(outcome, state) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
