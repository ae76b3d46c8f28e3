package unnamed;

import android.content.res.Configuration;

/**
 * Stand-in for androidx.fragment's FragmentManager (f91) as its host listeners reach it: with no parent
 * fragment it is always taken as added (K), and it holds no fragments to dispatch to.
 */
public class f91 {
    /** isLoggingEnabled: no fragment logging here. */
    public static boolean I(int level) {
        return false;
    }

    /** isParentAdded. */
    public boolean K() {
        return true;
    }

    /** dispatchConfigurationChanged. */
    public void i(boolean recursive, Configuration configuration) {
    }

    /** dispatchLowMemory. */
    public void m(boolean recursive) {
    }

    /** dispatchMultiWindowModeChanged. */
    public void n(boolean isInMultiWindowMode, boolean recursive) {
    }

    /** dispatchPictureInPictureModeChanged. */
    public void s(boolean isInPictureInPictureMode, boolean recursive) {
    }
}
