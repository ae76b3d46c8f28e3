package unnamed;

/**
 * Compose stand-in's piece for Modifier under its own name, the last of the modifier's names
 * (see ImageSpec): every element implements it. INSTANCE is the empty modifier (Modifier.Companion).
 */
public interface Modifier extends UiModifier {
    Modifier INSTANCE = new Companion();
    Modifier EMPTY = INSTANCE;
    Modifier instance = INSTANCE;

    /** The empty modifier. */
    final class Companion implements Modifier {
        @Override
        public String toString() {
            return "Modifier";
        }
    }
}
