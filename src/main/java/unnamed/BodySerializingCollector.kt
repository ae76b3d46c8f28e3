/*
 * A flow collector written as an explicit coroutine state machine. For each JsonExtension it
 * receives, it builds a ChannelWriterContent when the charset is UTF-8 and the target type is
 * Flow, and otherwise produces null. It then forwards that outcome to downstream.
 * BodySerializingFrame stores the label and the saved collector across suspensions and re-enters
 * emitWith when it is resumed. JsonArrayWriter does the actual streaming later, when the content
 * is written to a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import io.ktor.http.ContentType
import io.ktor.http.content.ChannelWriterContent
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Collector that turns each JsonExtension into an encoded body and forwards it to downstream. Values that do
 * not match the check below forward null.
 */
class BodySerializingCollector(
    val downstream: ContinuationFlowCollector,
    val contentType: ContentType,
    val charset: Charset,
    val typeInfo: TypeInfo,
    val body: Any?
) : ContinuationFlowCollector {
    /**
     * The result comes from a label switch. Label 0 is a fresh call, 1 continues with the
     * collector saved in the frame, and 2 follows a resumed downstream emit. The method returns
     * Unit or COROUTINE_SUSPENDED.
     */
    override fun emitWith(value: Any?, continuation: Continuation<*>): Any? {
        var frame: BodySerializingFrame? = null
        // A set sign bit marks this frame being re-entered by its own resume. The bit is cleared
        // and the frame reused; otherwise a fresh BodySerializingFrame wraps the caller.
        if (continuation is BodySerializingFrame) {
            val label = continuation.label
            if ((label and Int.MIN_VALUE) != 0) {
                // Subtracting Int.MIN_VALUE clears the sign bit. A resumed label 2 is stored as
                // -2147483646, and -2147483646 - (-2147483648) gives 2.
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        val state = frame ?: BodySerializingFrame(this, continuation)
        var outcome = state.result
        val next: ContinuationFlowCollector
        when (state.label) {
            0 -> {
                Results.throwOnFailure(outcome)
                // The value must be a JsonExtension; anything else fails here with a
                // ClassCastException.
                val response = value as JsonExtension
                next = downstream
                state.collector = next
                // The collector is saved and the label advanced before the outcome is computed, so
                // a resumption from this point would continue at case 1 with the saved downstream.
                state.label = 1
                val utf8 = Charsets.UTF_8
                val charset = this.charset
                // Only UTF-8 bodies read as the special type get encoded here
                outcome = if (charset == utf8 && typeInfo.type == Flow::class) {
                    // The TypeInfo of the type argument is used, so the serializer is for the
                    // Flow's elements and not for the Flow itself.
                    val type = typeInfo.argumentTypeInfo()
                    val serializer = response.format.serializersModule.serializerForTypeInfo(type)
                    ChannelWriterContent(JsonArrayWriter(response, body, serializer, charset, null, 3), contentType.withCharsetIfNeeded(charset))
                } else {
                    null
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                next = state.collector
                Results.throwOnFailure(outcome)
            }
            2 -> {
                Results.throwOnFailure(outcome)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // next is dropped from the frame before forwarding, so the frame holds no reference to it.
        state.collector = null
        // Label 2 is set before forwarding, so when downstream resumes this frame, case 2 only
        // surfaces a failure and returns Unit without emitting again.
        state.label = 2
        if (next.emitWith(outcome, state) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}

/** Ktor's kotlinx-json serialization extension as the collector reaches it: the Json format. */
class JsonExtension(val format: Json)

/** Ktor's flow body writer: the Flow as a JSON array, one element at a time, flushed after each. */
class JsonArrayWriter(
    val extension: JsonExtension,
    val value: Any?,
    val serializer: KSerializer<*>,
    val charset: Charset,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (ByteWriteChannel) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(channel: ByteWriteChannel) {
        channel.writeFully("[".toByteArray(charset))
        (value as Flow<Any?>).collectIndexed { index, item ->
            if (index > 0) channel.writeFully(",".toByteArray(charset))
            channel.writeFully(extension.format.encodeToString(serializer as KSerializer<Any?>, item).toByteArray(charset))
            channel.flush()
        }
        channel.writeFully("]".toByteArray(charset))
    }
}
