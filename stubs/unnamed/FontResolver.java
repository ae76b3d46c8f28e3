package unnamed;

/**
 * Compose stand-in's piece for FontFamily.Resolver under the name FontResolver; inert.
 */
public interface FontResolver {
}
