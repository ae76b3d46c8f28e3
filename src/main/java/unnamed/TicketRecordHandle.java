/*
 * State object that keeps its current record in the owner's record field, reading and writing it
 * there directly. Equality is by identity, while the hash follows the current record.
 */
package unnamed;

public final class TicketRecordHandle extends StateObjectBase {
    public final TicketDetailUi owner;

    public TicketRecordHandle(TicketDetailUi owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final StateRecordBase getCurrentRecord() {
        return this.owner.record;
    }

    @Override
    public final void setRecord(StateRecordBase record) {
        TypedRecord state = (TypedRecord) record;
        this.owner.record = state;
    }

    @Override
    public final int hashCode() {
        return this.owner.record.hashCode();
    }
}
