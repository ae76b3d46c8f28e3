/*
 * The four defaults call each other in a cycle: invoke, render, renderContent, renderScreen and
 * back to invoke. An implementation must override at least one of them. With none overridden,
 * every call recurses until the stack overflows.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * App glue: a three-argument composable content lambda (Kotlin's Function3). Implementors override
 * one of the four names; each default forwards to the next, so every name reaches the one given.
 */
public interface ContentRenderer extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third) {
        return render(first, second, third);
    }

    default Object render(Object first, Object second, Object third) {
        return renderContent(first, second, third);
    }

    default Object renderContent(Object first, Object second, Object third) {
        return renderScreen(first, second, third);
    }

    default Object renderScreen(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
