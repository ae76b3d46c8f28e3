package unnamed;

/** Compose stand-in's piece for a state object's own record type. */
public class TypedRecord extends StateRecordBase {
}
