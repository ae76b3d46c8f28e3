package unnamed;

/**
 * Compose stand-in's piece for Modifier under the name UiModifier (see ImageSpec).
 */
public interface UiModifier extends ImageSpec {
}
