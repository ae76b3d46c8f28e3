package unnamed;

import android.view.KeyEvent;

/** Compose stand-in's piece for Compose ui's KeyEvent: the platform key event it wraps. */
public final class KeyEventHolder {
    public final KeyEvent event;

    public KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}
