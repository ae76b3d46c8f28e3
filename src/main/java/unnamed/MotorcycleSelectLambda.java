/*
 * Binds one motorcycle to a one-argument callback so that a click can run it with no arguments;
 * invoke returns the callback's result, the same for every kind.
 */
package unnamed;

import id.evnovik.mobile.shared.api.UserMotorcycle;

/** A motorcycle row's click: the callback (kind 0 select, kind 1 edit) with the motorcycle. */
public final class MotorcycleSelectLambda implements Supplier<Object> {
    public final UnaryCallback callback;
    public final UserMotorcycle motorcycle;
    public final byte kind;

    public MotorcycleSelectLambda(UnaryCallback callback, UserMotorcycle motorcycle, byte kind) {
        this.callback = callback;
        this.motorcycle = motorcycle;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return callback.invoke(motorcycle);
    }
}
