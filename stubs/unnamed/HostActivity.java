package unnamed;

import android.app.Activity;

/** Stand-in for androidx.activity's ComponentActivity: its back fallback and menu invalidation. */
public class HostActivity extends Activity {
    /** The OnBackPressedDispatcher fallback: the platform's back handling. */
    public static void runPending(HostActivity host) {
        host.onBackPressed();
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
