package unnamed;

/**
 * Compose stand-in's piece for the default-value lambdas of composition locals, chosen by kind
 * (kind 21: the default Typography), under the name DefaultValueLambda.
 */
public final class DefaultValueLambda implements Supplier {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                return new ThemeValues();
            default:
                return null;
        }
    }
}
