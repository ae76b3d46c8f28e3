package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kotlin's KMappedMarker under the name LineIterator implements: it marks a read-only Kotlin
 * iterator.
 */
public interface Resettable extends KMappedMarker {
}
