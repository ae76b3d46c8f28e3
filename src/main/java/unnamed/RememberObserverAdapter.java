/*
 * Ties a scope holder to a remembered value's lifetime. Nothing happens when the value is
 * remembered, and the holder is released when it is forgotten or abandoned.
 */
package unnamed;

public final class RememberObserverAdapter implements RememberObserver {

    public final ScopeOwner scopeHolder;


    public RememberObserverAdapter(ScopeOwner scopeHolder) {
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        this.scopeHolder.release();
    }

    @Override
    public final void onAbandoned() {
        this.scopeHolder.release();
    }
}
