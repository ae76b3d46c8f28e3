package unnamed;

/** Compose stand-in's piece for the owner of a snapshot record (the renamer's name; no ticket logic). */
public class TicketDetailUi {
    public TypedRecord record = new TypedRecord();
}
