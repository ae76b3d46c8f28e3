package unnamed;

/**
 * Compose stand-in's piece for ColorProducer under the name ColorSource.
 */
public interface ColorSource {
    long color();
}
