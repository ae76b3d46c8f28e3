/*
 * Builds Compose UI for a reminders screen, reminder and maintenance cards, and ticket messages,
 * all behind one ContentRenderer whose renderContent switches on kind. Each constructor fills the
 * same five Object slots with that layout's data and callbacks, and renderContent casts them back
 * before emitting nested column, row and box nodes on the composer. Every node is opened with
 * startNode, created or reused, has its properties set, and is later closed with endGroup(true).
 * Optional pieces open a group with a distinct key in both the shown and the hidden branch, so the
 * composer can tell which branch ran last time. Card menu callbacks are kept in remembered
 * composer slots so they survive recomposition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.MotorcycleMaintenance;
import id.evnovik.mobile.shared.api.Reminder;
import id.evnovik.mobile.shared.api.TicketMessageAttachment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

/**
 * Draws one of four layouts chosen by kind: 0 is the reminders list screen, 1 a reminder card, 2 a
 * maintenance record card, and any other value (3 from the ticket constructor) a ticket message.
 * The five Object fields hold different types for each kind and are cast inside renderContent, so
 * a kind that does not match the stored types fails with a ClassCastException.
 */
public final class ReminderMaintenanceSectionRenderer implements ContentRenderer {
    // Selects which of the four layouts renderContent draws.
    public final byte kind;
    /**
     * Kind 0: back callback; kinds 1 and 2: edit callback; kind 3: message body text.
     */
    public final Object primary;
    /**
     * Kind 0: RemindersUiState; kind 1: Reminder; kind 2: MotorcycleMaintenance; kind 3: sender
     * name.
     */
    public final Object subject;
    /**
     * Kind 0: refresh callback; kinds 1 and 2: delete callback; kind 3: the
     * TicketMessageAttachment, which may be null.
     */
    public final Object secondary;
    /**
     * Kind 0: edit Action handed to the list content; kinds 1 and 2: optional subtitle; kind 3:
     * raw sent-at text.
     */
    public final Object detail;
    /**
     * Kind 0: delete Action handed to the list content; kinds 1 and 2: a MutableStateHolder whose
     * value must be a non-null Boolean; kind 3: the Context used to open the attachment.
     */
    public final Object holder;

    /**
     * Constructor for kinds 1 and 2. The item is a Reminder or a MotorcycleMaintenance, and subtitle is
     * an optional extra line of text. The suppliers become the Edit and Delete menu actions, and
     * the holder's value is read as a Boolean for whether the menu is open. The caller must pass
     * the kind that matches the item type.
     */
    public ReminderMaintenanceSectionRenderer(Object item, String subtitle, Supplier onEdit, Supplier onDelete, MutableStateHolder menuOpen, byte kind) {
        this.kind = kind;
        this.subject = item;
        this.detail = subtitle;
        this.primary = onEdit;
        this.secondary = onDelete;
        this.holder = menuOpen;
    }

    /**
     * The receiver is the layout's scope (InsetPadding for kind 0, a CardScope otherwise), scope
     * is the composer, and flags is a boxed Integer of change bits. Each branch returns Unit after
     * either emitting its nodes or calling skipGroup.
     */
    @Override
    public final Object renderContent(Object receiver, Object scope, Object flags) {
        // Fields are copied to locals once so that each switch arm can cast them to its own types.
        byte kind = this.kind;
        // Sentinel that rememberedValue returns for a slot that has never been written. It is
        // compared below so that remembered callbacks are built only when their slot is empty.
        Object empty = Composer.Empty;
        Modifier modifier = Modifier.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Factory passed to createNode whenever the composer is inserting a new layout node.
        NodeFactory factory = LayoutNode.Constructor;
        Object holder = this.holder;
        Object detail = this.detail;
        Object subject = this.subject;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                Supplier onBack = (Supplier) primary;
                RemindersUiState remindersUiState = (RemindersUiState) subject;
                Supplier onRefresh = (Supplier) secondary;
                Action onEdit = (Action) detail;
                Action onDelete = (Action) holder;
                InsetPadding contentPadding = (InsetPadding) receiver;
                ComposeScope composeScope = (ComposeScope) scope;
                int intValue = (Integer) flags;
                // When bits 1 and 2 carry no change information, it is worked out here: 4 if
                // contentPadding differs from the value recorded last time, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerState) composeScope).changed(contentPadding) ? 4 : 2;
                }
                // The masked bits equal 18 only when bit 0 is clear, bit 1 is set (padding
                // unchanged) and bit 4 is set. For example, flags 0x10 with unchanged padding
                // becomes 0x12, so visible is false and shouldRender decides whether to skip.
                boolean visible = (intValue & 0x13) != 18;
                ComposerState composer = (ComposerState) composeScope;
                // When shouldRender returns false, the else branch calls skipGroup and nothing is
                // emitted.
                if (composer.shouldRender(intValue & 1, visible)) {
                    // The column fills the screen, is inset by the scaffold's contentPadding, and
                    // is then padded by 24 on both axes.
                    ImageSpec columnModifier = Paddings.symmetric(Paddings.withPadding(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, contentPadding), 24.0F, 24.0F);
                    ArrangementLambda alignment = new ArrangementLambda((byte) 1);
                    // Children of the column are spaced 16 apart.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(16.0F, alignment), Alignments.columnAlignment, composer, 6);
                    // The key hash, current composition locals and materialized modifier are read
                    // before startNode opens the node they will be written to.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    ImageSpec materialized = FlowConverter.materialize(composer, columnModifier);
                    composer.startNode();
                    // On first composition a new layout node is created. On recomposition the node
                    // already at this position is reused, and only its properties are written
                    // again below.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    // Measure policy, locals, key hash and modifier are written to the node in
                    // this order. The same sequence repeats for every node in this class.
                    Updater.set(composer, NodeSetters.setPolicy, columnPolicy);
                    Updater.set(composer, NodeSetters.setLocals, locals);
                    Integer keyHash = hash;
                    Updater.set(composer, NodeSetters.setKeyHash, keyHash);
                    Updater.update(composer, NodeSetters.updateKeyHash);
                    Updater.set(composer, NodeSetters.setModifier, materialized);
                    // The top bar shows the reminders title and is given onBack.
                    TopBars.topBar(StringResources.string(composer, R.string.reminders_title), null, onBack, false, null, composer, 0, 26);
                    boolean loading = remindersUiState.loading;
                    List list = remindersUiState.items;
                    // States are checked in priority order: loading with no items, then an error,
                    // then an empty list, then the list itself. For example, loading with three
                    // cached items falls through to the list, where the loading flag drives the
                    // refresh indicator. An error that arrives while loading with no items still
                    // shows the loading view.
                    if (loading && list.isEmpty()) {
                        // Each branch opens its own group key, so the composer knows which branch
                        // was shown before and replaces its content when the state changes.
                        composer.startGroup(-1595909789);
                        StatusViews.Loading(null, composer, 0);
                        composer.endGroup(false);
                    } else if (remindersUiState.error != null) {
                        composer.startGroup(-1595782534);
                        // The retry action here is onRefresh, the same callback that
                        // pull-to-refresh uses below.
                        StatusViews.ErrorMessage(StringResources.string(composer, R.string.reminders_load_failed), onRefresh, null, composer, 0);
                        composer.endGroup(false);
                    } else if (list.isEmpty()) {
                        composer.startGroup(-1595586862);
                        StatusViews.Empty(StringResources.string(composer, R.string.reminders_empty), null, null, composer, 0, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1595392740);
                        // The list content is a remembered composable lambda built from the state
                        // and the edit and delete Actions, so each item can forward those actions.
                        Utilities.PullToRefreshBox(remindersUiState.loading, onRefresh, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(new SizedSpec(1.0F, true), 1.0F), null,
                                null, null, ComposableLambdas.remember(-1184128589, new ListContentLambda(remindersUiState, onEdit, onDelete, (byte) 2), composer), composer, 1572864);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                // Reminder card: a header row with the title and an action menu, followed by the
                // frequency, the next due date, an optional subtitle and a disabled badge.
                Reminder reminder = (Reminder) subject;
                String subtitle = (String) detail;
                Supplier onEdit = (Supplier) primary;
                Supplier onDelete = (Supplier) secondary;
                MutableStateHolder menuOpen = (MutableStateHolder) holder;
                CardScope cardScope = (CardScope) receiver;
                ComposeScope composeScope2 = (ComposeScope) scope;
                int intValue2 = (Integer) flags;
                // Only bits 0 and 4 are tested here. The card can skip only when bit 4 is set and
                // bit 0 is clear; for example, flags 0x10 gives 16, so visible is false.
                boolean visible = (intValue2 & 0x11) != 16;
                ComposerState composer = (ComposerState) composeScope2;
                if (composer.shouldRender(intValue2 & 1, visible)) {
                    // The column is full width with fixed padding on its sides, and its children
                    // are spaced 4 apart.
                    ImageSpec columnModifier = Paddings.sides(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F, 4.0F, 4.0F, 16.0F);
                    ArrangementLambda alignment = new ArrangementLambda((byte) 1);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, alignment), Alignments.columnAlignment, composer, 6);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    ImageSpec materialized = FlowConverter.materialize(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    // The setters are held in locals because the row and box below reuse them.
                    NodeSetter setPolicy = NodeSetters.setPolicy;
                    Updater.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composer, setLocals, locals);
                    Integer keyHash = hash;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    Updater.set(composer, setKeyHash, keyHash);
                    NodeUpdater updateKeyHash = NodeSetters.updateKeyHash;
                    Updater.update(composer, updateKeyHash);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    ImageSpec rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    // spaceBetween puts the title at the start of the row and the menu box at the
                    // end.
                    RowPolicy rowPolicy = RowPolicies.create(Arrangements.spaceBetween, Alignments.rowAlignment, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    ImageSpec rowMaterialized = FlowConverter.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(composer, setPolicy, rowPolicy);
                    Updater.set(composer, setLocals, rowLocals);
                    // Nested nodes write the key hash through ComposeHelpers.setKeyHash instead of
                    // the separate set and update calls used for the outer node.
                    ComposeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer, updateKeyHash);
                    Updater.set(composer, setModifier, rowMaterialized);
                    String title = reminder.getTitle();
                    // A blank title is treated like a missing one; for example, "   " falls back
                    // to the untitled string.
                    if (title == null || StringsKt.isBlank(title)) {
                        title = null;
                    }
                    // Both branches open a group, each with a different key, so the composer
                    // tracks which one ran. The non-null branch opens an empty group only to keep
                    // that structure.
                    if (title == null) {
                        title = ComposeHelpers.groupString(composer, -544404653, R.string.reminder_untitled, composer, false);
                    } else {
                        composer.startGroup(-544406079);
                        composer.endGroup(false);
                    }
                    LocalKey typographyKey = ThemeTokens.typographyKey;
                    TextStyleSpec titleStyle = ((ThemeValues) composer.read(typographyKey)).titleStyle;
                    // The title uses the card's title style and is padded by 12 on one side.
                    Text.render(title, Paddings.sidesWithDefaults(new SizedSpec(1.0F, true), 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    // This box holds the menu button and the action menu.
                    LayoutMeasurePolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap boxLocals = composer.currentLocals();
                    ImageSpec boxMaterialized = FlowConverter.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(composer, setPolicy, boxPolicy);
                    Updater.set(composer, setLocals, boxLocals);
                    ComposeHelpers.setKeyHash(boxHash, composer, setKeyHash, composer, updateKeyHash);
                    Updater.set(composer, setModifier, boxMaterialized);
                    // The expand callback is remembered so that it is built once per card
                    // position. The two rememberedValue reads here happen in a fixed order, and
                    // swapping them would hand each slot the other's callback.
                    Object onExpand = composer.rememberedValue();
                    if (onExpand == empty) {
                        onExpand = new StateValueProvider(menuOpen, (byte) 21);
                        composer.updateRememberedValue(onExpand);
                    }
                    // The menu button is enabled only when the reminder's id is non-null.
                    IconButtons.button((Supplier) onExpand, null, reminder.getId() != null, null, null, ActionMenus.menuIcon, composer, 1572870, 58);
                    String menuTitle = StringResources.string(composer, R.string.reminder_menu_title);
                    // Edit is the first action and Delete the second. Delete is tinted with the
                    // errorColor of the ColorPalette read from the composer.
                    MenuAction[] menuActions = new MenuAction[2];
                    String editLabel = StringResources.string(composer, R.string.action_edit);
                    ImageVectorCache imageVectorCache = AppUtils.editIcon();
                    long editColor = FlowConverter.color(4294951175L);
                    ColorValue editTint = new ColorValue(editColor);
                    menuActions[0] = new MenuAction(editLabel, imageVectorCache, editTint, onEdit);
                    String deleteLabel = StringResources.string(composer, R.string.action_delete);
                    ImageVectorCache imageVectorCache2 = UiUtils.deleteIcon();
                    LocalKey colorsKey = ColorSchemes.localKey;
                    long deleteColor = ((ColorPalette) composer.read(colorsKey)).errorColor;
                    ColorValue deleteTint = new ColorValue(deleteColor);
                    menuActions[1] = new MenuAction(deleteLabel, imageVectorCache2, deleteTint, onDelete);
                    List actionList = kotlin.collections.CollectionsKt.listOf(menuActions);
                    // Unboxing requires the holder to contain a non-null Boolean; a null value
                    // throws a NullPointerException here.
                    boolean menuExpanded = (Boolean) menuOpen.getValue();
                    // The second remembered slot holds the dismiss callback, built over the same
                    // menuOpen holder with a different mode value.
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new StateValueProvider(menuOpen, (byte) 22);
                        composer.updateRememberedValue(onDismiss);
                    }
                    ActionMenus.menu(menuTitle, actionList, menuExpanded, (Supplier) onDismiss, composer, 3072);
                    // Closes the box and then the header row.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    Number frequencyMonths = reminder.getFrequencyMonths();
                    String frequency;
                    // Months are formatted only when present; otherwise the fallback string is
                    // read inside its own keyed group.
                    if (frequencyMonths != null) {
                        frequency = ReminderFormKt.formatMonths(frequencyMonths.intValue());
                    } else {
                        frequency = null;
                    }
                    if (frequency == null) {
                        frequency = ComposeHelpers.groupString(composer, 303973959, R.string.reminder_frequency_unknown, composer, false);
                    } else {
                        composer.startGroup(303971758);
                        composer.endGroup(false);
                    }
                    Text.render(frequency, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.read(typographyKey)).bodyStyle, composer, 0, 0,
                            131070);
                    // The next-due line appears only when formatDate returns a non-null string for
                    // the reminder's next due value.
                    String nextDue = DateFormats.formatDate(reminder.getNextDueAt());
                    if (nextDue == null) {
                        composer.startGroup(833432234);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(833432235);
                        Text.render(StringResources.format(R.string.reminder_next_due, new Object[]{nextDue}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, ((ThemeValues) composer.read(typographyKey)).bodyStyle, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    }
                    // The subtitle is drawn in the secondary style only when one was supplied.
                    if (subtitle == null) {
                        composer.startGroup(833666067);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(833666068);
                        Text.render(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.read(typographyKey)).secondaryStyle, composer, 0,
                                0, 131070);
                        composer.endGroup(false);
                    }
                    // Comparing with areEqual against TRUE treats a null disabled flag the same as
                    // false, so only an explicit true shows the badge in the error color.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(reminder.isDisabled(), Boolean.TRUE)) {
                        composer.startGroup(833836971);
                        String disabledLabel = StringResources.string(composer, R.string.reminder_disabled_badge);
                        TextStyleSpec labelStyle = ((ThemeValues) composer.read(typographyKey)).labelStyle;
                        Text.render(disabledLabel, null, ((ColorPalette) composer.read(colorsKey)).errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0,
                                0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(834052669);
                        composer.endGroup(false);
                    }
                    // Closes the card's outer column.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                // Maintenance card: an optional image next to a column that holds a header row
                // (date and menu), then optional subtitle, distance, cost, diagnosis and note
                // lines.
                MotorcycleMaintenance motorcycleMaintenance = (MotorcycleMaintenance) subject;
                String subtitle = (String) detail;
                Supplier onEdit = (Supplier) primary;
                Supplier onDelete = (Supplier) secondary;
                MutableStateHolder menuOpen = (MutableStateHolder) holder;
                CardScope cardScope = (CardScope) receiver;
                ComposeScope composeScope3 = (ComposeScope) scope;
                int intValue3 = (Integer) flags;
                // Same skip test as the reminder card.
                boolean visible = (intValue3 & 0x11) != 16;
                ComposerState composer = (ComposerState) composeScope3;
                if (composer.shouldRender(intValue3 & 1, visible)) {
                    // The outer row is full width with fixed padding, and its children are spaced
                    // 12 apart.
                    ImageSpec rowModifier = Paddings.sides(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F, 4.0F, 4.0F, 12.0F);
                    ArrangementLambda alignment = new ArrangementLambda((byte) 1);
                    SpacedArrangement rowArrangement = new SpacedArrangement(12.0F, alignment);
                    VerticalBias rowAlignment = Alignments.rowAlignment;
                    RowPolicy rowPolicy = RowPolicies.create(rowArrangement, rowAlignment, composer, 54);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    ImageSpec materialized = FlowConverter.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeSetter setPolicy = NodeSetters.setPolicy;
                    Updater.set(composer, setPolicy, rowPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composer, setLocals, locals);
                    Integer keyHash = hash;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    Updater.set(composer, setKeyHash, keyHash);
                    NodeUpdater updateKeyHash = NodeSetters.updateKeyHash;
                    Updater.update(composer, updateKeyHash);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    // The image is 88 by 88, cropped to fill, with 8 of padding on one side. When
                    // there is no URL, no image space is reserved.
                    String imageUrl = motorcycleMaintenance.getImageUrl();
                    if (imageUrl == null) {
                        composer.startGroup(821458707);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(821458708);
                        ComposeHelpers.asyncImage(imageUrl, null,
                                Paddings.sidesWithDefaults(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.width(modifier,
                                88.0F), 88.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), ContentScales.crop, null, null, composer, 3504, 48);
                        composer.endGroup(false);
                    }
                    SizedSpec columnModifier = new SizedSpec(1.0F, true);
                    ArrangementLambda columnAlignment = new ArrangementLambda((byte) 1);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, columnAlignment), Alignments.columnAlignment, composer, 6);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocals();
                    ImageSpec columnMaterialized = FlowConverter.materialize(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(composer, setPolicy, columnPolicy);
                    Updater.set(composer, setLocals, columnLocals);
                    ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer, updateKeyHash);
                    Updater.set(composer, setModifier, columnMaterialized);
                    ImageSpec headerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    RowPolicy headerPolicy = RowPolicies.create(Arrangements.spaceBetween, rowAlignment, composer, 54);
                    int headerHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap headerLocals = composer.currentLocals();
                    ImageSpec headerMaterialized = FlowConverter.materialize(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(composer, setPolicy, headerPolicy);
                    Updater.set(composer, setLocals, headerLocals);
                    ComposeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer, updateKeyHash);
                    Updater.set(composer, setModifier, headerMaterialized);
                    // When formatDate returns null, the unknown-date string is shown instead.
                    String date = DateFormats.formatDate(motorcycleMaintenance.getDate());
                    if (date == null) {
                        date = ComposeHelpers.groupString(composer, -880822719, R.string.date_unknown, composer, false);
                    } else {
                        composer.startGroup(-880823928);
                        composer.endGroup(false);
                    }
                    TextStyleSpec titleStyle = Themes.typography(composer).titleStyle;
                    Text.render(date, Paddings.sidesWithDefaults(new SizedSpec(1.0F, true), 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    LayoutMeasurePolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap boxLocals = composer.currentLocals();
                    ImageSpec boxMaterialized = FlowConverter.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(composer, setPolicy, boxPolicy);
                    Updater.set(composer, setLocals, boxLocals);
                    ComposeHelpers.setKeyHash(boxHash, composer, setKeyHash, composer, updateKeyHash);
                    Updater.set(composer, setModifier, boxMaterialized);
                    // As in the reminder card, the expand and dismiss callbacks occupy two
                    // remembered slots read in a fixed order. Here they are built with mode values
                    // 23 and 24.
                    Object onExpand = composer.rememberedValue();
                    if (onExpand == empty) {
                        onExpand = new StateValueProvider(menuOpen, (byte) 23);
                        composer.updateRememberedValue(onExpand);
                    }
                    // The menu button is enabled only when the record's id is non-null.
                    IconButtons.button((Supplier) onExpand, null, motorcycleMaintenance.getId() != null, null, null, ActionMenus.menuIcon, composer, 1572870, 58);
                    String menuTitle = StringResources.string(composer, R.string.maintenance_menu_title);
                    MenuAction[] menuActions = new MenuAction[2];
                    String editLabel = StringResources.string(composer, R.string.action_edit);
                    ImageVectorCache imageVectorCache3 = AppUtils.editIcon();
                    long editColor = FlowConverter.color(4294951175L);
                    ColorValue editTint = new ColorValue(editColor);
                    menuActions[0] = new MenuAction(editLabel, imageVectorCache3, editTint, onEdit);
                    String deleteLabel = StringResources.string(composer, R.string.action_delete);
                    ImageVectorCache imageVectorCache4 = UiUtils.deleteIcon();
                    LocalKey colorsKey = ColorSchemes.localKey;
                    long deleteColor = ((ColorPalette) composer.read(colorsKey)).errorColor;
                    ColorValue deleteTint = new ColorValue(deleteColor);
                    menuActions[1] = new MenuAction(deleteLabel, imageVectorCache4, deleteTint, onDelete);
                    List actionList = kotlin.collections.CollectionsKt.listOf(menuActions);
                    // menuOpen must hold a non-null Boolean, as in the reminder card.
                    boolean menuExpanded = (Boolean) menuOpen.getValue();
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new StateValueProvider(menuOpen, (byte) 24);
                        composer.updateRememberedValue(onDismiss);
                    }
                    ActionMenus.menu(menuTitle, actionList, menuExpanded, (Supplier) onDismiss, composer, 3072);
                    // Closes the box and then the header row. The text column stays open for the
                    // detail lines that follow.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    if (subtitle == null) {
                        composer.startGroup(792592997);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(792592998);
                        // The subtitle is drawn in the palette's muted color.
                        TextStyleSpec secondaryStyle = Themes.typography(composer).secondaryStyle;
                        Text.render(subtitle, null, ((ColorPalette) composer.read(colorsKey)).mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0,
                                0, 131066);
                        composer.endGroup(false);
                    }
                    Number kilometer = motorcycleMaintenance.getKilometer();
                    if (kilometer == null) {
                        composer.startGroup(792886567);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(792886568);
                        // intValue drops any fraction; for example, a kilometer value of 12500.7
                        // is shown as "12500 km".
                        Text.render(kilometer.intValue() + " km", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                Themes.typography(composer).bodyStyle, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    }
                    Number cost = motorcycleMaintenance.getCost();
                    if (cost == null) {
                        composer.startGroup(793050464);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(793050465);
                        // Cost is converted to an int before formatting, so a fractional amount
                        // such as 150000.5 is formatted as 150000.
                        Text.render(FlowConverter.formatCurrency(cost.intValue()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                Themes.typography(composer).bodyStyle, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    }
                    String diagnose = motorcycleMaintenance.getDiagnose();
                    // Blank diagnosis text, like blank note text below, is treated as absent.
                    if (diagnose == null || StringsKt.isBlank(diagnose)) {
                        diagnose = null;
                    }
                    if (diagnose == null) {
                        composer.startGroup(793252336);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(793252337);
                        Text.render(diagnose, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, Themes.typography(composer).secondaryStyle, composer, 0,
                                0, 131070);
                        composer.endGroup(false);
                    }
                    String note = motorcycleMaintenance.getNote();
                    if (note == null || StringsKt.isBlank(note)) {
                        note = null;
                    }
                    if (note == null) {
                        composer.startGroup(793434616);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(793434617);
                        Text.render(note, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, Themes.typography(composer).secondaryStyle, composer, 0, 0,
                                131070);
                        composer.endGroup(false);
                    }
                    // Closes the text column and then the outer row.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                // Ticket message: a header row with the sender and send time, followed by the body
                // and an optional attachment button.
                String body = (String) primary;
                TicketMessageAttachment ticketMessageAttachment = (TicketMessageAttachment) secondary;
                String sender = (String) subject;
                String sentAt = (String) detail;
                Context context = (Context) holder;
                CardScope cardScope = (CardScope) receiver;
                ComposeScope composeScope4 = (ComposeScope) scope;
                int intValue4 = (Integer) flags;
                // Same skip test as the cards: skipping needs bit 4 set and bit 0 clear.
                boolean visible = (intValue4 & 0x11) != 16;
                int skipFlag = intValue4 & 1;
                ComposerState composer = (ComposerState) composeScope4;
                if (composer.shouldRender(skipFlag, visible)) {
                    // The column is padded by 12 on all sides, and its children are spaced 4
                    // apart.
                    ImageSpec columnModifier = Paddings.all(modifier, 12.0F);
                    ArrangementLambda alignment = new ArrangementLambda((byte) 1);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, alignment), Alignments.columnAlignment, composer, 6);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    ImageSpec materialized = FlowConverter.materialize(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeSetter setPolicy = NodeSetters.setPolicy;
                    Updater.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composer, setLocals, locals);
                    Integer keyHash = hash;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    Updater.set(composer, setKeyHash, keyHash);
                    NodeUpdater updateKeyHash = NodeSetters.updateKeyHash;
                    Updater.update(composer, updateKeyHash);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composer, setModifier, materialized);
                    ImageSpec rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    // The header row puts the sender at the start and the time at the end.
                    RowPolicy rowPolicy = RowPolicies.create(Arrangements.spaceBetween, Alignments.headerRowAlignment, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    ImageSpec rowMaterialized = FlowConverter.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    Updater.set(composer, setPolicy, rowPolicy);
                    Updater.set(composer, setLocals, rowLocals);
                    ComposeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer, updateKeyHash);
                    Updater.set(composer, setModifier, rowMaterialized);
                    LocalKey typographyKey = ThemeTokens.typographyKey;
                    Text.render(sender, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.read(typographyKey)).labelStyle, composer, 0, 0,
                            131070);
                    TimeZone timeZone = DateFormats.zone;
                    String trimmed;
                    if (sentAt != null) {
                        // sentAt is trimmed, and null becomes an empty string, so a single length
                        // check rules out both cases before parsing.
                        trimmed = StringsKt.trim(sentAt).toString();
                    } else {
                        trimmed = null;
                    }
                    if (trimmed == null) {
                        trimmed = "";
                    }
                    Long parsed;
                    String time;
                    // parse is called only for non-empty text, and a null result hides the time. A
                    // parsed value is treated as epoch milliseconds and shown as 24-hour HH:mm in
                    // the default zone; for example, a message sent at 14:05 local time shows
                    // "14:05".
                    if (trimmed.length() != 0 && (parsed = DateFormats.parse(trimmed)) != null) {
                        long longValue = parsed;
                        Locale locale = Locale.getDefault();
                        // A new formatter is built on each composition that reaches this point,
                        // using the current default locale and time zone.
                        DateFormat format = new SimpleDateFormat("HH:mm", locale);
                        format.setTimeZone(TimeZone.getDefault());
                        time = format.format(new Date(longValue));
                    } else {
                        time = null;
                    }
                    if (time == null) {
                        composer.startGroup(-1587404055);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1587404054);
                        TextStyleSpec timeStyle = ((ThemeValues) composer.read(typographyKey)).timeStyle;
                        Text.render(time, null, ((ColorPalette) composer.read(ColorSchemes.localKey)).mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composer,
                                0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // Closes the header row before the body is added to the column.
                    composer.endGroup(true);
                    // A blank body draws no text, but a group with another key is still opened and
                    // closed.
                    if (!StringsKt.isBlank(body)) {
                        composer.startGroup(243219189);
                        Text.render(body, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.read(typographyKey)).bodyStyle, composer, 0,
                                0, 131070);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(243324899);
                        composer.endGroup(false);
                    }
                    String url;
                    // The attachment counts only when it exists and has a non-blank URL; otherwise
                    // the button is left out.
                    if (ticketMessageAttachment == null || (url = ticketMessageAttachment.getUrl()) == null || StringsKt.isBlank(url)) {
                        url = null;
                    }
                    if (url == null) {
                        composer.startGroup(243406645);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(243406646);
                        // The non-short-circuit | makes both change checks run on every
                        // composition, so each one records its value in its own slot. With ||, the
                        // url check would be skipped whenever the context changed.
                        boolean inputsChanged = composer.changedInstance(context) | composer.changed(url);
                        Object onOpen = composer.rememberedValue();
                        // The open callback is rebuilt when the context or url changed, or when
                        // its slot is still empty, so it always uses the current URL.
                        if (inputsChanged || onOpen == empty) {
                            onOpen = new ContextActionLambda(context, url, (byte) 21);
                            composer.updateRememberedValue(onOpen);
                        }
                        ColorTools.textButton((Supplier) onOpen, null, false, null, null, null,
                                ComposableLambdas.remember(-469126556, new ContentLambda(ticketMessageAttachment, (byte) 15), composer), composer, 805306368, 510);
                        composer.endGroup(false);
                    }
                    // Closes the message column.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }

    /**
     * Constructor for kind 0, the reminders list screen.
     */
    public ReminderMaintenanceSectionRenderer(Supplier onBack, RemindersUiState remindersUiState, Supplier onRefresh, Action onEdit, Action onDelete) {
        // Kind 0 stores the edit and delete Actions in detail and holder, and the list content
        // reads them from there.
        this.kind = 0;
        this.primary = onBack;
        this.subject = remindersUiState;
        this.secondary = onRefresh;
        this.detail = onEdit;
        this.holder = onDelete;
    }

    /**
     * Constructor for kind 3, a ticket message. sentAt may be null or blank, in which case no time
     * is shown, and the attachment may be null, in which case no button is shown.
     */
    public ReminderMaintenanceSectionRenderer(String body, TicketMessageAttachment ticketMessageAttachment, String sender, String sentAt, Context context) {
        this.kind = 3;
        this.primary = body;
        this.secondary = ticketMessageAttachment;
        this.subject = sender;
        this.detail = sentAt;
        this.holder = context;
    }
}
