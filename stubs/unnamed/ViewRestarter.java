package unnamed;

import kotlin.jvm.functions.Function2;

/** Compose stand-in's piece for DialogLayout's restart lambda: composes its Content again with the changed flags. */
public final class ViewRestarter implements Function2<Object, Object, Object> {
    public final DialogLayout layout;
    public final int changed;
    public final byte kind;

    public ViewRestarter(DialogLayout layout, int changed, byte kind) {
        this.layout = layout;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        layout.Content((ComposeScope) composer, Icon.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
