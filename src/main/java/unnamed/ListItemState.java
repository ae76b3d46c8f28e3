package unnamed;

/**
 * A mutable holder (the role of kotlin's Ref.ObjectRef, which is final): ResumeContinuation keeps
 * one across a suspension and TicketDetailScreen creates one per rebuild of its chat items.
 */
public final class ListItemState {
}
