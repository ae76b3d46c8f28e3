/*
 * Passes a Google Play services Status straight to the status exception base.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class GmsStatusException extends StatusException {

    public GmsStatusException(Status status) {
        super(status);
    }
}
