package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException: an exception carrying a Status. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
