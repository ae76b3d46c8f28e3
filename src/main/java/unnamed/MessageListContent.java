/*
 * Adds to a LazyItems scope one item per element, drawn by TicketDetailParts.chatRow, and a
 * trailing progress item when state.isLoadingMore is true.
 */
package unnamed;

import java.util.List;

/** The ticket chat's lazy list content: one item per chat row, then a spinner while older messages load. */
public final class MessageListContent implements Action {
    public final List items;
    public final TicketListUiState state;
    public final byte kind;

    public MessageListContent(List items, TicketListUiState state, byte kind) {
        this.items = items;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        LazyItems lazyItems = (LazyItems) scope;
        // Elements are read by index as each item composes, and each must be a TicketChatItem or
        // the cast throws.
        lazyItems.items(items.size(), (itemScope, index, composer, changed) -> {
            TicketDetailParts.chatRow((TicketChatItem) items.get((Integer) index), (Composer) composer);
            return kotlin.Unit.INSTANCE;
        });
        // Read once per invoke, so the spinner item follows the state that this scope was built
        // from.
        if (state.isLoadingMore) {
            lazyItems.item((composer, changed) -> {
                Icon.progressIndicator(null, 0f, false, (Composer) composer, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
