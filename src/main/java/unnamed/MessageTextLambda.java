/*
 * A composable slot that draws the stored message with Text, taking the composer from its first
 * argument and leaving every styling parameter at its default.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A dialog's message text. */
public final class MessageTextLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final byte kind;

    public MessageTextLambda(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Text.text(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
