package unnamed;

import android.content.res.Configuration;

/**
 * Forwards one kind of change to the manager, chosen by kind: 0 is a Configuration, 1 an Integer
 * level, 2 MultiWindowModeChangedInfo.isInMultiWindowMode and any other value
 * PictureInPictureModeChangedInfo.isInPictureInPictureMode. Every kind is dropped while
 * manager.isParentAdded() is false.
 */
public final class ConfigConsumer implements Consumer {
    public final byte kind;
    public final FragmentManager owner;

    public ConfigConsumer(FragmentManager manager, byte kindValue) {
        kind = kindValue;
        owner = manager;
    }

    @Override
    public final void accept(Object value) {
        byte kindValue = kind;
        FragmentManager manager = owner;
        switch (kindValue) {
            case 0:
                Configuration configuration = (Configuration) value;
                if (manager.isParentAdded()) {
                    manager.dispatchConfigurationChanged(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer level = (Integer) value;
                // Only level 80 triggers dispatchLowMemory(false); every other level is ignored.
                if (manager.isParentAdded() && level.intValue() == 80) {
                    manager.dispatchLowMemory(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowInfo = (MultiWindowModeChangedInfo) value;
                if (manager.isParentAdded()) {
                    manager.dispatchMultiWindowModeChanged(multiWindowInfo.isInMultiWindowMode, false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pipInfo = (PictureInPictureModeChangedInfo) value;
                if (manager.isParentAdded()) {
                    manager.dispatchPictureInPictureModeChanged(pipInfo.isInPictureInPictureMode, false);
                    return;
                }
                return;
        }
    }
}
