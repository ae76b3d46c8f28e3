/*
 * An edit command that ends composition by setting both composition bounds of the EditBuffer to
 * -1. It has no fields, so every instance equals every other.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final void applyTo(EditBuffer buffer) {
        buffer.compositionStart = -1;

        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // Hashes the class object, so all instances share one hash, in line with equals.
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
