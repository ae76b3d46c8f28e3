package unnamed;

/** Compose stand-in's piece for the snapshot StateRecord. */
public class StateRecordBase {
}
