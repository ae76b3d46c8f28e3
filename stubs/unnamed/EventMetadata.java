package unnamed;

/**
 * Stand-in for the metadata an EventRecord carries (unidentified library type); it is only
 * compared by identity and hashed.
 */
public final class EventMetadata {
}
