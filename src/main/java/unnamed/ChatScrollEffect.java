/*
 * Only items and listState are read, and Unit is returned at once without suspending. When the
 * list has items, the retained first visible index is set to 0, which is the newest item in the
 * reversed layout. An empty list leaves the position unchanged.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/** The ticket chat's effect when a message arrives: the list goes back to its newest item (index 0 of the reversed layout). */
public final class ChatScrollEffect implements Function2<Object, Object, Object> {
    public final List items;
    public final ListRetainer listState;
    public final byte kind;

    public ChatScrollEffect(List items, ListRetainer listState, Object completion, byte kind) {
        this.items = items;
        this.listState = listState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!items.isEmpty()) {
            listState.setFirstVisibleItemIndex(0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
