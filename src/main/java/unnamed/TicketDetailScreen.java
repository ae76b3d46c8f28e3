/*
 * Composable body for a ticket detail screen, called with padding, composer and changed flags. It
 * emits a full-size column with a top bar showing the ticket title and actions. Below that it
 * shows one of three states: a centered progress indicator while loading with no ticket, a
 * centered error column with a retry button when there is still no ticket, or the ticket header,
 * chat list and footer. The chat list is built from the ticket body and messages, remembered in
 * the composer, and rebuilt only when the ticket or message list changes. Every group and node
 * started here is ended in matching order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.Ticket;
import id.evnovik.mobile.shared.api.TicketMessage;
import id.evnovik.mobile.shared.api.TicketMessageAttachmentUpload;
import id.evnovik.mobile.shared.api.TicketMessageAuthor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

public final class TicketDetailScreen implements ContentRenderer {
    public final Ticket ticket;
    public final Supplier onBack;
    /**
     * Supplies the loading flag, error message, messages, paging flag, reply text, sending flag
     * and attachment used below.
     */
    public final TicketListUiState ticketState;
    public final Supplier onLoadMore;
    /**
     * Chooses the closed-status caption over the reply input, and is passed to the top-bar
     * actions.
     */
    public final boolean isClosed;
    public final Action onReplyChange;
    public final Supplier onPickFile;
    public final Supplier onRemoveAttachment;
    public final Supplier onSend;
    public final Supplier onTopBarAction;
    public final Supplier onRetry;

    public TicketDetailScreen(Ticket ticket, Supplier onBack, TicketListUiState ticketState, Supplier onLoadMore, boolean isClosed, Action onReplyChange, Supplier onPickFile, Supplier onRemoveAttachment, Supplier onSend, Supplier onTopBarAction, Supplier onRetry) {
        this.ticket = ticket;
        this.onBack = onBack;
        this.ticketState = ticketState;
        this.onLoadMore = onLoadMore;
        this.isClosed = isClosed;
        this.onReplyChange = onReplyChange;
        this.onPickFile = onPickFile;
        this.onRemoveAttachment = onRemoveAttachment;
        this.onSend = onSend;
        this.onTopBarAction = onTopBarAction;
        this.onRetry = onRetry;
    }

    @Override
    public final Object renderScreen(Object padding, Object composer, Object changedFlags) {
        InsetPadding paddingValues = (InsetPadding) padding;
        ComposeScope composeScope = (ComposeScope) composer;
        int bitmask = (Integer) changedFlags;
        BoxAlignment contentAlignment = Alignments.CENTER;
        // When the caller has not marked the padding (bits 2 and 4 both clear), the composer is
        // asked whether it changed: 4 means changed, 2 means the same.
        if ((bitmask & 6) == 0) {
            bitmask |= ((Composer) composeScope).changed(paddingValues) ? 4 : 2;
        }
        // Output can be skipped only when bits 16 and 2 are set and bit 1 is clear. Bit 1 is
        // passed on separately as forceFlag.
        boolean needsRender = (bitmask & 0x13) != 18;
        int forceFlag = bitmask & 1;
        Composer composer3 = (Composer) composeScope;
        if (composer3.shouldRender(forceFlag, needsRender)) {
            // The same fill modifier is reused later for the loading and error boxes.
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            ImageSpec screenModifier = ComposeHelpers.decorate(ModifierPadding.padding(fillMaxSize, paddingValues), ComposeHelpers.DEFAULT_DECORATION);
            // The outer column stacks its children from the top and aligns them to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, Alignments.START, composer3, 0);
            int compoundKey = Long.hashCode(composer3.compoundKeyHash);
            LocalsMap locals = composer3.currentLocals();
            ImageSpec materializedModifier = FlowConverter.materialize(composer3, screenModifier);
            // touches the node companion so it is initialized before nodes are created
            UiNodeCompanion.INSTANCE.getClass();
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused.
            composer3.startReusableNode();
            NodeConstructor nodeConstructor = LayoutNode.Constructor;
            if (composer3.inserting) {
                composer3.createNode(nodeConstructor);
            } else {
                composer3.useNode();
            }
            // Setters run in the order measure policy, locals, compound key, node update,
            // modifier. The same sequence repeats for each box and column below.
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer3, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer3, setLocals, locals);
            Integer compoundKeyValue = compoundKey;
            NodeSetter setCompoundKey = NodeSetters.SET_COMPOUND_KEY;
            NodeUpdater.set(composer3, setCompoundKey, compoundKeyValue);
            NodeUpdate nodeUpdate = NodeSetters.NODE_UPDATE;
            NodeUpdater.apply(composer3, nodeUpdate);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer3, setModifier, materializedModifier);
            Ticket ticket = this.ticket;
            String title;
            // The title is null for a missing ticket or a null or blank subject, and then falls
            // back to the untitled string.
            if (ticket == null || (title = ticket.getSubject()) == null || StringsKt.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                title = ComposeShortcuts.stringInGroup(composer3, -19783994, R.string.ticket_untitled, composer3, false);
            } else {
                // An empty group with its own key, so this branch also leaves a group in the
                // position the string lookup uses in the other branch.
                composer3.startReplaceGroup(-19785451);
                composer3.endGroup(false);
            }
            Modifier emptyModifier = Modifier.EMPTY;
            ImageSpec topBarModifier = ModifierPadding.paddingPair(emptyModifier, 24.0F, 24.0F);
            boolean closed = this.isClosed;
            // The action content captures the ticket, the closed flag and onTopBarAction.
            ComposableContent topBarActions = Globals.composableLambda(-514170964, new TopBarActions(ticket, closed, this.onTopBarAction), composer3);
            TopBars.topBar(title, topBarModifier, this.onBack, false, topBarActions, composer3, 24624, 8);
            TicketListUiState state = this.ticketState;
            // Loading with a ticket already present falls through to the full content, not to the
            // spinner.
            if (state.isLoading && ticket == null) {
                composer3.startReplaceGroup(-612841757);
                LayoutMeasurePolicy boxPolicy = BoxPolicies.create(contentAlignment, false);
                int boxKey = Long.hashCode(composer3.compoundKeyHash);
                LocalsMap boxLocals = composer3.currentLocals();
                ImageSpec boxModifier = FlowConverter.materialize(composer3, fillMaxSize);
                composer3.startReusableNode();
                if (composer3.inserting) {
                    composer3.createNode(nodeConstructor);
                } else {
                    composer3.useNode();
                }
                NodeUpdater.set(composer3, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer3, setLocals, boxLocals);
                ComposeShortcuts.setCompoundKey(boxKey, composer3, setCompoundKey, composer3, nodeUpdate);
                NodeUpdater.set(composer3, setModifier, boxModifier);
                Icon.progressIndicator(null, 0.0F, false, composer3, 0, 15);
                // Closes the box node, then the replace group.
                composer3.endGroup(true);
                composer3.endGroup(false);
            } else if (ticket == null) {
                composer3.startReplaceGroup(-612573607);
                LayoutMeasurePolicy boxPolicy = BoxPolicies.create(contentAlignment, false);
                int boxKey = Long.hashCode(composer3.compoundKeyHash);
                LocalsMap boxLocals = composer3.currentLocals();
                ImageSpec boxModifier = FlowConverter.materialize(composer3, fillMaxSize);
                composer3.startReusableNode();
                if (composer3.inserting) {
                    composer3.createNode(nodeConstructor);
                } else {
                    composer3.useNode();
                }
                NodeUpdater.set(composer3, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer3, setLocals, boxLocals);
                ComposeShortcuts.setCompoundKey(boxKey, composer3, setCompoundKey, composer3, nodeUpdate);
                NodeUpdater.set(composer3, setModifier, boxModifier);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                // The error column uses 12 of spacing between items and centers them horizontally,
                // inside a centered full-size box.
                ColumnMeasurePolicy errorPolicy = ColumnPolicies.create(new SpacedArrangement(12.0F, new AlignmentLambda((byte) 1)), centerHorizontally, composer3, 54);
                int errorKey = Long.hashCode(composer3.compoundKeyHash);
                LocalsMap errorLocals = composer3.currentLocals();
                ImageSpec errorModifier = FlowConverter.materialize(composer3, emptyModifier);
                composer3.startReusableNode();
                if (composer3.inserting) {
                    composer3.createNode(nodeConstructor);
                } else {
                    composer3.useNode();
                }
                NodeUpdater.set(composer3, setMeasurePolicy, errorPolicy);
                NodeUpdater.set(composer3, setLocals, errorLocals);
                ComposeShortcuts.setCompoundKey(errorKey, composer3, setCompoundKey, composer3, nodeUpdate);
                NodeUpdater.set(composer3, setModifier, errorModifier);
                String errorMessage = state.errorMessage;
                // A null error message falls back to the generic load-failed string.
                if (errorMessage == null) {
                    errorMessage = ComposeShortcuts.stringInGroup(composer3, -1665935351, R.string.ticket_load_failed, composer3, false);
                } else {
                    composer3.startReplaceGroup(-1665936033);
                    composer3.endGroup(false);
                }
                Text.render(errorMessage, null, ((ColorPalette) composer3.consume(ColorLocals.LOCAL)).secondaryColor, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer3, 0, 0, 261114);
                ComposableContent buttonContent = ComposeHelpers.BUTTON_CONTENT;
                // The retry button invokes onRetry.
                Buttons.button(this.onRetry, null, false, null, null, null, null, null, buttonContent, composer3, 805306368, 510);
                // Ends the error column node, the box node and the replace group, in that order.
                composer3.endGroup(true);
                composer3.endGroup(true);
                composer3.endGroup(false);
            } else {
                composer3.startReplaceGroup(-611654333);
                TicketDetailParts.header(ticket, composer3, 0);
                List messages = state.messages;
                String body = ticket.getBody();
                // A blank body is treated as absent, so there is neither a body item nor a repeat
                // check.
                if (body == null || StringsKt.isBlank(body)) {
                    body = null;
                }
                // the ticket body is shown as its own item unless a message already repeats it
                boolean bodyRepeated = false;
                if (body != null && !messages.isEmpty()) {
                    for (Object item : messages) {
                        String messageBody = ((TicketMessage) item).getBody();
                        // Both sides are trimmed before comparing, so a body " Hi " matches a
                        // message body "Hi"; a null message body never matches.
                        if (Intrinsics.areEqual(messageBody != null ? StringsKt.trim(messageBody).toString() : null, StringsKt.trim(body).toString())) {
                            bodyRepeated = true;
                            break;
                        }
                    }
                }
                // Bitwise | keeps both changed checks running, so each input is recorded even when
                // the first one has already changed.
                boolean messagesChanged = composer3.changed(ticket) | composer3.changed(messages);
                Object chatItems = composer3.rememberedValue();
                Object empty = Composer.Empty;
                // Rebuilds after a change, or on first composition when the slot still holds
                // Composer.Empty.
                if (messagesChanged || chatItems == empty) {
                    MatchGroupList reversedMessages = new MatchGroupList(messages);
                    ArrayList items = new ArrayList();
                    ListItemState listItemState = new ListItemState();
                    CounterRef counter = new CounterRef();
                    int unreadCount;
                    // Counting pass: walks the delegate ListIterator with previous() and counts
                    // incoming messages whose isRead is exactly FALSE. A null isRead is not
                    // counted.
                    if (!reversedMessages.isEmpty()) {
                        Iterator iterator = reversedMessages.iterator();
                        unreadCount = 0;
                        while (true) {
                            ListIterator delegate = (ListIterator) ((ReverseIterator) iterator).delegate;
                            if (!delegate.hasPrevious()) {
                                break;
                            }
                            TicketMessage message = (TicketMessage) delegate.previous();
                            // Wrapping past Integer.MAX_VALUE turns the count negative and raises
                            // ArithmeticException.
                            if (TicketDetailParts.isIncoming(message) && Intrinsics.areEqual(message.isRead(), Boolean.FALSE) && ++unreadCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    } else {
                        unreadCount = 0;
                    }
                    // The ticket body becomes the first item, labelled with the you-author string,
                    // with no attachment, the ticket creation time and both flags false.
                    if (!bodyRepeated) {
                        String ticketBody = ticket.getBody();
                        if (ticketBody != null) {
                            if (StringsKt.isBlank(ticketBody)) {
                                ticketBody = null;
                            }
                            if (ticketBody != null) {
                                Object[] formatArgs = new Object[0];
                                Context context = AppContextHolder.appContext;
                                // Without an app context the string cannot be looked up, so an
                                // uninitialized-property exception is thrown instead.
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                // listItemState, counter and unreadCount are shared by every
                                // appendChatItem call in this rebuild.
                                TicketDetailParts.appendChatItem(listItemState, items, counter, unreadCount, ComposeShortcuts.getString(formatArgs, 0, context, R.string.ticket_author_you), ticketBody, null,
                                        ticket.getCreatedAt(), false, false);
                            }
                        }
                    }
                    // A second pass over the same messages, in the same order as the counting
                    // pass, appends one item per message.
                    Iterator messageIterator = reversedMessages.iterator();
                    while (true) {
                        ListIterator delegate = (ListIterator) ((ReverseIterator) messageIterator).delegate;
                        if (!delegate.hasPrevious()) {
                            break;
                        }
                        TicketMessage message = (TicketMessage) delegate.previous();
                        TicketMessageAuthor author = message.getAuthor();
                        String authorName;
                        // A non-blank author name exits the block directly. Otherwise the label
                        // falls back to the support string for incoming messages and the you
                        // string for outgoing ones.
                        resolved: {
                            if (author != null) {
                                authorName = author.getName();
                                if (authorName != null) {
                                    if (StringsKt.isBlank(authorName)) {
                                        authorName = null;
                                    }
                                    if (authorName != null) {
                                        break resolved;
                                    }
                                }
                            }
                            boolean incoming = TicketDetailParts.isIncoming(message);
                            Context context = AppContextHolder.appContext;
                            if (incoming) {
                                Object[] formatArgs = new Object[0];
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                authorName = ComposeShortcuts.getString(formatArgs, 0, context, R.string.ticket_author_support);
                            } else {
                                Object[] formatArgs = new Object[0];
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                authorName = ComposeShortcuts.getString(formatArgs, 0, context, R.string.ticket_author_you);
                            }
                        }
                        // The last flag uses the same incoming-and-isRead-FALSE test as the unread
                        // count.
                        TicketDetailParts.appendChatItem(listItemState, items, counter, unreadCount, authorName, message.getBody(), message.getAttachment(),
                                message.getCreatedAt(), TicketDetailParts.isIncoming(message),
                                TicketDetailParts.isIncoming(message) && Intrinsics.areEqual(message.isRead(), Boolean.FALSE));
                    }
                    // Stored in the composer slot, so later recompositions reuse it until the
                    // ticket or messages change.
                    chatItems = new MatchGroupList(items);
                    composer3.updateRememberedValue(chatItems);
                }
                List chatList = (List) chatItems;
                // List state remembered in the composer, starting at index 0.
                ListRetainer listState = ListStates.remember(0, composer3, 3);
                TicketMessage lastMessage = (TicketMessage) ListHelpers.lastOrNull(messages);
                // The id of the last message, or null when there are none, is the key passed to
                // launchEffect with the scroll effect.
                Integer lastMessageId = lastMessage != null ? lastMessage.getId() : null;
                boolean scrollChanged = composer3.changedInstance(chatList) | composer3.changed(listState);
                Object scrollEffect = composer3.rememberedValue();
                // The scroll effect is recreated only when the chat list instance or the list
                // state changes.
                if (scrollChanged || scrollEffect == empty) {
                    scrollEffect = new ChatScrollEffect(chatList, listState, null, (byte) 17);
                    composer3.updateRememberedValue(scrollEffect);
                }
                ComposeHelpers.launchEffect(composer3, (Function2<Object, Object, Object>) scrollEffect, lastMessageId);
                // Paging is given the list state, the chat item count, canLoadMore and onLoadMore.
                ListPaging.observe(listState, chatList.size(), state.canLoadMore, this.onLoadMore, 0, composer3, 0);
                ImageSpec listModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(new SizedSpec(1.0F, true), 1.0F);
                FixedPadding contentPadding = new FixedPadding(24.0F, 12.0F, 24.0F, 12.0F);
                SpacedArrangement itemSpacing = new SpacedArrangement(12.0F, new AlignmentLambda((byte) 1));
                boolean contentChanged = composer3.changedInstance(chatList) | composer3.changedInstance(state);
                Object listContent = composer3.rememberedValue();
                // The item content is rebuilt when the chat list or the state instance changes.
                if (contentChanged || listContent == empty) {
                    listContent = new MessageListContent(chatList, state, (byte) 24);
                    composer3.updateRememberedValue(listContent);
                }
                LazyLists.column(listModifier, listState, contentPadding, true, itemSpacing, null, null, false, null, (Action) listContent, composer3, 28032, 480);
                if (closed) {
                    composer3.startReplaceGroup(-609269937);
                    Object[] formatArgs = new Object[1];
                    // The status label is lower-cased with Locale.ROOT, so the result does not
                    // depend on the device locale.
                    formatArgs[0] = TicketStatuses.label(ticket.getStatus()).toLowerCase(Locale.ROOT);
                    String statusText = StringResources.format(R.string.ticket_closed_status, formatArgs, composer3);
                    TextStyleSpec captionStyle = ((ThemeValues) composer3.consume(TypographyLocals.LOCAL)).captionStyle;
                    Text.render(statusText, ModifierPadding.paddingPairDefaults(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 24.0F, 0.0F, 2), 0L, 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, captionStyle, composer3, 48, 0, 131068);
                    composer3.endGroup(false);
                } else {
                    composer3.startReplaceGroup(-608934176);
                    String replyText = state.replyText;
                    boolean isSending = state.isSending;
                    TicketMessageAttachmentUpload attachment = state.attachment;
                    // The reply input gets the attachment's file name (null when there is no
                    // attachment) along with the reply, pick, remove and send callbacks.
                    TicketDetailParts.replyInput(replyText, isSending, attachment != null ? attachment.getFileName() : null, this.onReplyChange, this.onPickFile, this.onRemoveAttachment, this.onSend, composer3, 0);
                    composer3.endGroup(false);
                }
                // Closes the content replace group; the following endGroup(true) closes the outer
                // column node.
                composer3.endGroup(false);
            }
            composer3.endGroup(true);
        } else {
            // Nothing changed, so the composer skips to the end of the group and keeps the
            // previous output.
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
