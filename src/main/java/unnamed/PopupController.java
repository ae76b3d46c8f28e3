package unnamed;

/**
 * Popup visibility control plus access to its navigator holder.
 */
public interface PopupController {
    boolean isShowing();
    void show();
    void dismiss();
    NavigatorHolder getNavigator();
}
