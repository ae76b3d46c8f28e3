// Stand-in for Firebase's HeartBeatInfoStorage: the per-app storage of heartbeats, keyed by the
// app's persistence key.
package unnamed;

import android.content.Context;

public final class StorageProvider {
    public final Context context;
    public final String key;

    public StorageProvider(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
