/*
 * Composes a popup through PopupComposables.SelectionPopup, with a SelectionPopupContent built
 * from the captured fields as its content. After the flag check, invoke remembers three values in
 * order: a properties callback for the modifier, a FlowCollectorHolder, and the content lambda.
 * Each one is rebuilt only when its inputs report a change or its slot is still empty. When
 * shouldExecute declines, skipToGroupEnd leaves the earlier output in place.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class SelectionPopupLambda implements RowRenderer {
    public final DateHolder dateHolder;
    public final IntRange yearRange;
    public final SelectionStore selectionStore;
    public final ItemRepository itemRepository;
    public final UnaryCallback onChange;
    public final SelectionCallbacks callbacks;
    /**
     * Passed unchanged into the content lambda and included in its change check.
     */
    public final Long initialValue;
    public final ReminderActions actions;
    public final SelectionTheme theme;
    public final ReminderTheme reminderTheme;

    public SelectionPopupLambda(DateHolder dateHolder, IntRange yearRange, SelectionStore selectionStore, ItemRepository itemRepository, UnaryCallback onChange, SelectionCallbacks callbacks, Long initialValue, ReminderActions actions, SelectionTheme theme, ReminderTheme reminderTheme) {
        this.dateHolder = dateHolder;
        this.yearRange = yearRange;
        this.selectionStore = selectionStore;
        this.itemRepository = itemRepository;
        this.onChange = onChange;
        this.callbacks = callbacks;
        this.initialValue = initialValue;
        this.actions = actions;
        this.theme = theme;
        this.reminderTheme = reminderTheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope) composer;
        int flags = ((Number) changed).intValue();
        // shouldRun is false only when the low two bits of flags are exactly 2; for example, flags
        // 2 gives false and flags 0, 1 or 3 give true.
        boolean shouldRun = (flags & 3) != 2;
        int skipBit = flags & 1;
        GroupComposer groupComposer = (GroupComposer) composeScope;
        if (groupComposer.shouldExecute(skipBit, shouldRun)) {
            Object rememberedValue = groupComposer.rememberedValue();
            SlotMarker empty = SlotDefaults.EMPTY;
            // The properties callback has no inputs, so it is built once when the slot is empty
            // and reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = new DismissLambda((byte) 19);
                groupComposer.updateRememberedValue(rememberedValue);
            }
            UnaryCallback properties = (UnaryCallback) rememberedValue;
            // The remembered callback configures the modifier built on the empty base modifier.
            UiModifier modifier = ModifierFactory.create(Modifiers.EMPTY, false, properties);
            PopupDefaults defaults = PopupDefaults.INSTANCE;
            // A new clipboard and holder are built on every run and fed into the collector's
            // change check below.
            SelectionClipboard selectionClipboard = new SelectionClipboard();
            ClipboardHolder clipboardHolder = new ClipboardHolder(selectionClipboard);
            // The animation scope is obtained through ResultUtilsKt.rememberScope with the default
            // selection effects.
            AnimationScope2 animationScope = ResultUtilsKt.rememberScope(SelectionEffects.DefaultEffects, groupComposer);
            boolean clipboardChanged = groupComposer.changedInstance(clipboardHolder);
            DateHolder dateHolder = this.dateHolder;
            boolean collectorChanged = clipboardChanged | groupComposer.changedInstance(dateHolder);
            Object collectorValue = groupComposer.rememberedValue();
            // The collector is rebuilt when the clipboard holder or the date holder reports a
            // change. It wraps a fetcher over dateHolder in a RepositoryFlow and combines that
            // flow with the clipboard holder and the animation scope.
            if (collectorChanged || collectorValue == empty) {
                RepositoryFetcher fetcher = new RepositoryFetcher(dateHolder, (byte) 17);
                RepositoryFlow flow = new RepositoryFlow(fetcher, (byte) 7);
                FlowCollectorHolder created = new FlowCollectorHolder(flow, clipboardHolder, animationScope);
                groupComposer.updateRememberedValue(created);
                collectorValue = created;
            }
            FlowCollectorHolder collector = (FlowCollectorHolder) collectorValue;
            // Any of the nine captured fields reporting a change rebuilds the content lambda.
            // dateHolder is not part of this check, because it is passed to the popup directly.
            boolean contentChanged = groupComposer.changed(this.yearRange) | groupComposer.changed(this.selectionStore) | groupComposer.changedInstance(this.itemRepository) | groupComposer.changedInstance(this.onChange) | groupComposer.changedInstance(this.callbacks) | groupComposer.changedInstance(this.initialValue) | groupComposer.changed(this.actions) | groupComposer.changedInstance(this.theme)
                    | groupComposer.changedInstance(this.reminderTheme);
            Object contentValue = groupComposer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                // Byte 0 picks the SelectionPopupContent variant that takes all nine captured
                // fields.
                contentValue = new SelectionPopupContent(this.yearRange, this.selectionStore, this.itemRepository, this.onChange, this.callbacks, this.initialValue, this.actions, this.theme, this.reminderTheme, (byte) 0);
                groupComposer.updateRememberedValue(contentValue);
            }
            // The remaining popup options are given as null or false, and the final 0 passes no
            // change flags.
            PopupComposables.SelectionPopup(modifier, dateHolder, null, null, null, collector, false, null, (UnaryCallback) contentValue, groupComposer, 0);
        } else {
            groupComposer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
