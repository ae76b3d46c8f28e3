package unnamed;

/** Compose stand-in's piece for the snapshot StateObject: its first record and how a new one is prepended. */
public abstract class StateObjectBase {
    public abstract StateRecordBase getCurrentRecord();

    public abstract void setRecord(StateRecordBase record);
}
