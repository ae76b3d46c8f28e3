/*
 * Runs the reminder form's back action unless busy. The flag is fixed when the instance is built,
 * so a change in save state needs a new instance.
 */
package unnamed;

/** The reminder form's back action: onBack runs unless a save is in progress. */
public final class FlagCallbackLambda implements Supplier<Object> {
    public final boolean busy;
    public final Supplier onBack;
    public final byte kind;

    public FlagCallbackLambda(boolean busy, Supplier onBack, byte kind) {
        this.busy = busy;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!busy) {
            onBack.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
