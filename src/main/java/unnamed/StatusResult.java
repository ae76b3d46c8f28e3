/*
 * Gives access to a Google Play services Status result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
