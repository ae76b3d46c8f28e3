package unnamed;

import android.content.res.Configuration;

/**
 * Stand-in for androidx.fragment's FragmentManager as its host listeners reach it: with no parent
 * fragment it is always taken as added (isParentAdded), and it holds no fragments to dispatch to.
 */
public class FragmentManager {
    /** No fragment logging here. */
    public static boolean isLoggingEnabled(int level) {
        return false;
    }

    public boolean isParentAdded() {
        return true;
    }

    /**
     * Empty here; androidx.fragment's FragmentManager passes this on to each of its added
     * fragments.
     */
    public void dispatchConfigurationChanged(boolean recursive, Configuration configuration) {
    }

    public void dispatchLowMemory(boolean recursive) {
    }

    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, boolean recursive) {
    }

    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, boolean recursive) {
    }
}
