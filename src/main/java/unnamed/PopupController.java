package unnamed;

/**
 * Popup visibility control plus access to its list view.
 */
public interface PopupController {
    boolean isShowing();
    void show();
    void dismiss();
    android.widget.ListView getNavigator();
}
