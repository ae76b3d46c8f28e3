package unnamed;

/**
 * Compose stand-in's piece for ImageVector under the name ImageVectorCache: ImageVector
 * implements it.
 */
public interface ImageVectorCache {
}
