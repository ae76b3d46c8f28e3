package unnamed;

import android.view.KeyEvent;

/** Compose stand-in's piece for foundation's text KeyMapping: the Ctrl shortcuts of the default mapping. */
public class KeyMappings {
    public static final KeyMappings DEFAULT = new KeyMappings();

    /** The command a key event maps to, or null. */
    public KeyCommand map(KeyEvent event) {
        if (!event.isCtrlPressed()) {
            return null;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_C: case KeyEvent.KEYCODE_INSERT: return KeyCommand.COPY;
            case KeyEvent.KEYCODE_V: return KeyCommand.PASTE;
            case KeyEvent.KEYCODE_X: return KeyCommand.CUT;
            case KeyEvent.KEYCODE_A: return KeyCommand.SELECT_ALL;
            case KeyEvent.KEYCODE_Y: return KeyCommand.REDO;
            case KeyEvent.KEYCODE_Z: return event.isShiftPressed() ? KeyCommand.REDO : KeyCommand.UNDO;
            default: return null;
        }
    }
}
