package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose stand-in's piece for a composable lambda (Compose's ComposableLambdaImpl) under the name
 * ComposableContent: it runs the lambda it wraps in a restart group of its key. The composer is
 * the next-to-last argument.
 */
public final class ComposableContent implements Function2<Object, Object, Object>, ContentRenderer {
    public final int key;
    public final Object lambda;

    public ComposableContent(int key, Object lambda) {
        this.key = key;
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function2<Object, Object, Object>) lambda).invoke(composer, changed);
        // The scope endRestartGroup returns is dropped, unlike ComposableLambdaImpl, which gives
        // that scope a block that re-runs this lambda.
        c.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function3<Object, Object, Object, Object>) lambda).invoke(first, composer, changed);
        c.endRestartGroup();
        return result;
    }
}
