/*
 * Packs several one-argument callbacks into one class: kind picks the branch that invoke runs,
 * target is the object that branch acts on, and arg is the value passed at call time. Most
 * branches return Unit. The key-event branch instead returns a Boolean telling whether the event
 * was handled.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.Unit;

import java.util.concurrent.CancellationException;

public final class ActionHandler implements Action {

    /**
     * Selects the branch in invoke. Values 0 to 6 have their own case, and any other value falls
     * to the channel-cancelling default.
     */
    public final byte kind;

    /**
     * Cast to a different type in each branch, so it must match the type that kind expects or
     * invoke throws ClassCastException.
     */
    public final Object target;


    public ActionHandler(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg) {
        final byte kind = this.kind;
        Object result = Unit.INSTANCE;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                Painter.attach((Painter) arg, (Node) target, 0, 0);
                return result;
            }
            case 1: {
                // The argument is cast but not otherwise used, so the store is cancelled for any
                // throwable, null included.
                final Throwable e = (Throwable) arg;
                ((StoreBase) target).cancel();
                return result;
            }
            case 2: {
                final Throwable e = (Throwable) arg;
                ((Cancellable) target).cancel();
                return result;
            }
            case 3: {
                final KeyEvent keyEvent = ((KeyEventHolder) arg).event;
                final ClipboardCopier copyAction = (ClipboardCopier) target;
                // Only a key event that the default key mappings turn into the copy command is
                // consumed. Any other event returns FALSE, reporting it as not handled.
                if (KeyMappings.DEFAULT.map(keyEvent) == KeyCommand.COPY) {
                    copyAction.copy();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 4: {
                final Throwable e = (Throwable) arg;
                final TextSession session = (TextSession) target;
                final SessionCallback callback = session.callback;
                // The callback hears about at most one error, because it is cleared right after. A
                // second call finds null and does nothing.
                if (callback != null) {
                    callback.onError(e);
                }
                session.callback = null;
                return result;
            }
            case 5: {
                final float[] vertices = ((VertexBatch) arg).values;
                final ComposeNode renderer = (ComposeNode) target;
                // Vertices are submitted to the node's owner only while the node reports ready;
                // otherwise the batch is dropped.
                if (renderer.isReady()) {
                    OwnerLookup.requireOwner(renderer).submit(renderer, vertices);
                }
                return result;
            }
            case 6: {
                final Throwable e = (Throwable) arg;
                ((kotlinx.coroutines.DisposableHandle) target).dispose();
                return result;
            }
            default: {
                final Throwable th = (Throwable) arg;
                // With a null throwable the channel is left alone and Unit is returned.
                if (th != null) {
                    CancellationException cancellationException;
                    if (th instanceof CancellationException) {
                        cancellationException = (CancellationException) th;
                    } else {
                        cancellationException = null;
                    }
                    // A throwable that is not a CancellationException is replaced by a new one
                    // carrying only its message. For example, an IOException with message "x"
                    // becomes CancellationException("x"), since the channel's cancel takes a
                    // CancellationException.
                    if (cancellationException == null) {
                        cancellationException = new CancellationException(th.getMessage());
                    }
                    final kotlinx.coroutines.channels.ReceiveChannel handoff = (kotlinx.coroutines.channels.ReceiveChannel) target;
                    handoff.cancel(cancellationException);
                }

                return result;
            }
        }

    }
}
