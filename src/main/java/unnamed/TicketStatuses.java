package unnamed;

/** A ticket status as shown: "open" gives "Open"; none gives "Unknown". */
public final class TicketStatuses {
    private TicketStatuses() {
    }

    public static String label(String status) {
        if (status == null || status.isEmpty()) {
            return "Unknown";
        }
        return Character.toUpperCase(status.charAt(0)) + status.substring(1).replace('_', ' ');
    }
}
