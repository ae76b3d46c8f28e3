/*
 * Runnable with two behaviours picked by kind: 0 runs HostActivity.runPending for the host, and
 * any other value calls invalidateMenu on the host.
 */
package unnamed;

public final class MenuInvalidateRunnable implements Runnable {
    public final byte kind;
    public final HostActivity host;

    public MenuInvalidateRunnable(HostActivity host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HostActivity.runPending(this.host);
                return;
            default:
                this.host.invalidateMenu();
                return;
        }
    }
}
