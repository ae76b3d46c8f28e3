/*
 * Implements a single three-argument callback whose behaviour is picked by the byte `kind` fixed
 * at construction, with `captured` holding the one object that branch works on. Most branches are
 * Compose content blocks. They read a flags integer, emit layout nodes and text through the
 * composer, and return Unit. Two branches (12 and 14) instead build a composed modifier that
 * remembers a size state and two lambdas. The rest are small actions: releasing a semaphore or
 * lock, recording a pointer position, updating a text selection, finding a label by key, or
 * forwarding a throwable. There is no shared mutable state between calls beyond what each branch
 * reads from `captured` and the composer.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.Motorcycle;
import id.evnovik.mobile.shared.api.Ticket;
import id.evnovik.mobile.shared.api.TicketMessageAttachment;
import id.evnovik.mobile.shared.api.UserProfile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * The switch in invoke gives each kind value from 0 to 15 its own case, and any other byte value,
 * including negative ones, falls to the default ticket-card branch.
 */
public final class ContentLambda
implements ContentRenderer {
    /**
     * Selects the branch in invoke. The value is final, so one instance always runs the same
     * branch.
     */
    public final byte kind;
    /**
     * Each branch casts this to its own type, so the value must match the kind it is paired with,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object captured;
    /**
     * Only the two-argument handler constructor sets this. Only case 0 reads it, by casting it to
     * Action.
     */
    private ElementHandler handler;

    /**
     * Lets the caller pick any kind. Pairing `object` with the type that kind's case casts
     * `captured` to is left to the caller.
     */
    public ContentLambda(Object object, byte by) {
        this.kind = by;
        this.captured = object;
    }

    /**
     * Kind is always 0; case 0 runs the handler on the undelivered element.
     */
    public ContentLambda(ElementHandler handler, Object object) {
        this.kind = 0;
        this.captured = object;
        // If the first constructor is used with kind 0 instead, this stays null, and the
        // cast-and-invoke in case 0 fails inside its try block.
        this.handler = handler;
    }

    /**
     * Fixes kind at 6, the branch that clears the lock's owner and releases it. Only the lock
     * state is kept.
     */
    public ContentLambda(LockState lockState, LockWaiter waiter) {
        this.kind = 6;
        this.captured = lockState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Shared locals are set up once before the switch, so several branches reuse the same
        // empty-slot sentinel, node factory, base modifier and Unit result.
        byte kind = this.kind;
        // Only the default branch reassigns this, to the trimmed creation time. Case 10 returns it
        // unchanged when no key matches.
        String fallback = "";
        // Sentinel that rememberedValue returns for a slot never written. Comparing against it by
        // identity decides whether a remembered object must be created.
        EmptySlot empty = ComposerDefaults.EMPTY;
        NodeFactory nodeFactory = LayoutNode.Constructor;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Starts false. Case 2 returns it and sets it only after a new selection is accepted.
        // Cases 3 and 8 use it as the false arm of their flag test.
        boolean changed = false;
        Object captured = this.captured;
        switch (kind) {
            // Renders a ticket card: a padded column holding the subject, a row of level and
            // status badges, then optional body, creation time and message count.
            default: {
                Ticket ticket = (Ticket) captured;
                SpecHolder specHolder = (SpecHolder) first;
                ComposeScope composeScope = (ComposeScope) second;
                int flags = (Integer) third;
                specHolder.getClass();
                // The test is false only when bits 0x10 and 0x01 of flags give exactly 16. For
                // example, flags 16 gives false, while flags 17 masks to 17 and gives true. The
                // result and bit 0 go to shouldExecute, which decides between composing and
                // skipToGroupEnd.
                boolean bl = (flags & 0x11) != 16;
                int forceFlag = flags & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, bl)) {
                    // Full width first, then 16 padding on every side, so the padding sits inside
                    // the full-width box.
                    UiModifier paddedModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F);
                    // Children are spaced 6 apart and start-aligned.
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedAlignedArrangement(6.0F, new AlignmentSelector((byte) 1)), AlignmentDefaults.START, composer, 6);
                    // The hash, the local map and the materialized modifier are all taken before
                    // the node is started, then written into it by the setters below.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = FlowConverter.materializeModifier(composer, paddedModifier);
                    NodeDefaults.INSTANCE.getClass();
                    // A new node is created while the composer is inserting for the first time,
                    // and an existing one is reused on recomposition. The setters that follow
                    // apply in both cases.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in a fixed sequence: measure policy, local map, compound
                    // hash, the update step, then modifier. The row and inner-column blocks repeat
                    // the same sequence.
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    Updaters.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                    Updaters.set(composer, setLocalMap, localMap);
                    Integer integer = hashCode;
                    NodeSetter setCompoundHash = NodeSetters.SET_COMPOUND_HASH;
                    Updaters.set(composer, setCompoundHash, integer);
                    NodeUpdater updateNode = NodeSetters.UPDATE_NODE;
                    Updaters.run(composer, updateNode);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    Updaters.set(composer, setModifier, materialized);
                    String subject = ticket.getSubject();
                    // A null or blank subject is treated as missing, so whitespace-only subjects
                    // also fall back to the untitled string resource.
                    if (subject == null || StringUtils.isBlank(subject)) {
                        subject = null;
                    }
                    if (subject == null) {
                        // In the fallback branch the string resource is read inside its own group
                        // with key 494755282. The other branch opens and closes an empty group
                        // with a different key, so each branch leaves a distinct group in the
                        // composition.
                        subject = ComposeSupport.groupedStringResource(composer, 494755282, R.string.ticket_untitled, composer, false);
                    } else {
                        composer.startReplaceGroup(494753856);
                        composer.endGroup(false);
                    }
                    LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                    // The subject uses the title style from the typography local. Compared with
                    // the later labels, it passes 2 where they pass 0 and 2 in extra positional
                    // parameters.
                    TextLabels.label(subject, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, ((ThemeValues) composer.consume(typographyKey)).title, composer,
                            0, 24960, 110590);
                    // Badges sit in a row spaced 8 apart and centred vertically.
                    RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedAlignedArrangement(8.0F, new AlignmentSelector((byte) 1)), AlignmentDefaults.CENTER_VERTICALLY, composer, 54);
                    Ticket rowTicket = ticket;
                    int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowLocalMap = composer.currentLocalMap();
                    UiModifier rowModifier = FlowConverter.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, setMeasurePolicy, rowPolicy);
                    Updaters.set(composer, setLocalMap, rowLocalMap);
                    ComposeSupport.setCompoundHash(rowHashCode, composer, setCompoundHash, composer, updateNode);
                    Updaters.set(composer, setModifier, rowModifier);
                    // Level and status each map to a label and a colour through TicketBadges, and
                    // the two badges appear in that order.
                    TicketBadges.badge(TicketBadges.levelLabel(rowTicket.getLevel()), TicketBadges.levelColor(rowTicket.getLevel()), composer, 0);
                    TicketBadges.badge(TicketBadges.statusLabel(rowTicket.getStatus()), TicketBadges.statusColor(rowTicket.getStatus()), composer, 0);
                    // Closes the badge row node. Text after this belongs to the outer column
                    // again.
                    composer.endGroup(true);
                    String body = rowTicket.getBody();
                    String bodyText;
                    // Same blank rule as the subject, but a missing body renders nothing instead
                    // of a fallback text.
                    if (body != null && !StringUtils.isBlank(body)) {
                        bodyText = body;
                    } else {
                        bodyText = null;
                    }
                    if (bodyText == null) {
                        // Each optional block opens a group whose key differs by one between the
                        // empty and filled branches, so the composer can tell which one ran last
                        // time.
                        composer.startReplaceGroup(-1841807696);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1841807695);
                        TextLabels.label(bodyText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 2, 0, ((ThemeValues) composer.consume(typographyKey)).body, composer, 0,
                                24576, 114686);
                        composer.endGroup(false);
                    }
                    String createdAt = rowTicket.getCreatedAt();
                    TimeZone utc = DateParsing.UTC;
                    String trimmed;
                    // A null creation time leaves `fallback` at its initial value, which then
                    // fails the length test below.
                    if (createdAt != null) {
                        trimmed = StringUtils.trim(createdAt).toString();
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        fallback = trimmed;
                    }
                    Long millis;
                    String formattedDate;
                    // The date is shown only when the trimmed text is non-empty and parseMillis
                    // returns a non-null value. Otherwise formattedDate stays null and the block
                    // renders nothing.
                    if (fallback.length() != 0 && (millis = DateParsing.parseMillis(fallback)) != null) {
                        long millisValue = millis;
                        // Timestamps with an explicit zone are shown in that zone's reference, others in the device zone.
                        TimeZone zone = DateParsing.ZONE_PATTERN.hasMatch(fallback) ? DateParsing.UTC : TimeZone.getDefault();
                        // The pattern gives the day number, the full month name, the four-digit
                        // year and a 24-hour time, all spelled in the device's default locale.
                        DateFormat format = new SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault());
                        format.setTimeZone(zone);
                        formattedDate = format.format(new Date(millisValue));
                    } else {
                        formattedDate = null;
                    }
                    if (formattedDate == null) {
                        composer.startReplaceGroup(-1841559324);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1841559323);
                        TextLabels.label(formattedDate, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(typographyKey)).caption, composer, 0,
                                0, 131070);
                        composer.endGroup(false);
                    }
                    // A null count hides the line. Otherwise intValue truncates the number and
                    // selects the plural form, and that same count is passed as the single format
                    // argument.
                    Number messagesCount = rowTicket.getMessagesCount();
                    if (messagesCount == null) {
                        composer.startReplaceGroup(-1841407331);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1841407330);
                        Object[] formatArgs = new Object[1];
                        int count = messagesCount.intValue();
                        formatArgs[0] = count;
                        TextLabels.label(StringRes.pluralStringResource(R.plurals.ticket_messages_count, count, formatArgs, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, ((ThemeValues) composer.consume(typographyKey)).caption, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    }
                    // Closes the outer column node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    // When shouldExecute returns false the whole card is skipped and the
                    // previously emitted content is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders an attachment row: a fixed icon followed by the attachment name, or a
            // fallback name resource when the name is null or blank.
            case 15: {
                TicketMessageAttachment attachment = (TicketMessageAttachment) captured;
                ScopeInfo scopeInfo = (ScopeInfo) first;
                ComposeScope composeScope = (ComposeScope) second;
                int flags = (Integer) third;
                scopeInfo.getClass();
                boolean bl = (flags & 0x11) != 16;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(flags & 1, bl)) {
                    // The icon comes before the name check, so it is emitted even when the name
                    // falls back.
                    IconViews.icon(ObjectChecks.attachmentIcon(), null, null, 0L, composer, 48, 12);
                    String name = attachment.getName();
                    String label;
                    if (name != null && !StringUtils.isBlank(name)) {
                        label = name;
                    } else {
                        label = null;
                    }
                    if (label == null) {
                        label = ComposeSupport.groupedStringResource(composer, 140955324, R.string.attachment_fallback_name, composer, false);
                    } else {
                        composer.startReplaceGroup(140952627);
                        composer.endGroup(false);
                    }
                    // No style is passed here, unlike the ticket labels.
                    TextLabels.label(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds a composed modifier that tracks a size and a position for the selection
            // manager. It reads three remembered slots in a fixed order, and that order must not
            // change between compositions.
            case 14: {
                TextSelectionManager selectionManager = (TextSelectionManager) captured;
                UiModifier baseModifier = (UiModifier) first;
                ComposeScope composeScope = (ComposeScope) second;
                ((Integer) third).getClass();
                UiComposer composer = (UiComposer) composeScope;
                // The replace group fixes where the three remembered slots live, so each
                // rememberedValue call reads the slot written by the same call in the previous
                // composition.
                composer.startReplaceGroup(1980580247);
                DensityInfo density = (DensityInfo) composer.consume(UiLocals.LOCAL_DENSITY);
                Object sizeState = composer.rememberedValue();
                if (sizeState == empty) {
                    // The size state starts as a PackedSize of 0 and is kept across compositions
                    // because it is created only when the slot is empty.
                    sizeState = ComposeHelpers.mutableStateOf(new PackedSize(0L));
                    composer.updateRememberedValue(sizeState);
                }
                MutableStateHolder sizeHolder = (MutableStateHolder) sizeState;
                boolean managerChanged = composer.changedInstance(selectionManager);
                Object positionLambda = composer.rememberedValue();
                // The position lambda captures both the manager and the shared size holder. It is
                // rebuilt when the manager instance changes, so it never keeps a stale manager.
                if (managerChanged || positionLambda == empty) {
                    positionLambda = new CapturingLambda(selectionManager, sizeHolder, (byte) 20);
                    composer.updateRememberedValue(positionLambda);
                }
                NoArgAction position = (NoArgAction) positionLambda;
                boolean densityChanged = composer.changed(density);
                Object sizeLambda = composer.rememberedValue();
                // The size lambda is rebuilt when the density changes, because it captures the
                // density together with the same size holder.
                if (densityChanged || sizeLambda == empty) {
                    sizeLambda = new DensityLambda(density, sizeHolder, (byte) 2);
                    composer.updateRememberedValue(sizeLambda);
                }
                Action onSized = (Action) sizeLambda;
                // Both lambdas are wrapped into one modifier on top of the caller's base modifier,
                // and that modifier is returned instead of Unit.
                UiModifier result = FlowConverter.composedModifier(baseModifier, new ModifierLambda((byte) 3, onSized, position));
                composer.endGroup(false);
                return result;
            }
            // A cancellation-style callback: the throwable, value and context arguments are only
            // cast, and the captured semaphore is released.
            case 13: {
                SemaphoreCore semaphoreCore = (SemaphoreCore) captured;
                Throwable th = (Throwable) first;
                Unit unitValue = (Unit) second;
                CoroutineContext context = (CoroutineContext) third;
                semaphoreCore.release();
                return unit;
            }
            // Same remembered-slot sequence as case 14, but for a SelectionController. The
            // capturing lambda uses kind 16 instead of 20 and the density lambda kind 0 instead of
            // 2.
            case 12: {
                SelectionController selectionController = (SelectionController) captured;
                UiModifier baseModifier = (UiModifier) first;
                ComposeScope composeScope = (ComposeScope) second;
                ((Integer) third).getClass();
                UiComposer composer = (UiComposer) composeScope;
                composer.startReplaceGroup(-1914520728);
                DensityInfo density = (DensityInfo) composer.consume(UiLocals.LOCAL_DENSITY);
                Object sizeState = composer.rememberedValue();
                if (sizeState == empty) {
                    sizeState = ComposeHelpers.mutableStateOf(new PackedSize(0L));
                    composer.updateRememberedValue(sizeState);
                }
                MutableStateHolder sizeHolder = (MutableStateHolder) sizeState;
                boolean controllerChanged = composer.changedInstance(selectionController);
                Object positionLambda = composer.rememberedValue();
                if (controllerChanged || positionLambda == empty) {
                    positionLambda = new CapturingLambda(selectionController, sizeHolder, (byte) 16);
                    composer.updateRememberedValue(positionLambda);
                }
                NoArgAction position = (NoArgAction) positionLambda;
                boolean densityChanged = composer.changed(density);
                Object sizeLambda = composer.rememberedValue();
                if (densityChanged || sizeLambda == empty) {
                    sizeLambda = new DensityLambda(density, sizeHolder, (byte) 0);
                    composer.updateRememberedValue(sizeLambda);
                }
                Action onSized = (Action) sizeLambda;
                UiModifier result = FlowConverter.composedModifier(baseModifier, new ModifierLambda((byte) 3, onSized, position));
                composer.endGroup(false);
                return result;
            }
            // Renders the content of a delete action: a 24-size circular progress indicator while
            // the reminders state is loading, otherwise the delete label.
            case 11: {
                RemindersUiState remindersUiState = (RemindersUiState) captured;
                ScopeInfo scopeInfo = (ScopeInfo) first;
                ComposeScope composeScope = (ComposeScope) second;
                int n = (Integer) third;
                scopeInfo.getClass();
                boolean bl = (n & 0x11) != 16;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(n & 1, bl)) {
                    if (remindersUiState.loading) {
                        // The two branches use distinct group keys, so switching between loading
                        // and idle replaces the content instead of reusing it.
                        composer.startReplaceGroup(712259567);
                        ProgressIndicators.circular(null, 24.0f, false, composer, 48, 13);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(712343112);
                        TextLabels.label(StringRes.stringResource(composer, R.string.action_delete), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Looks up a display label by key: a linear scan of a list of Pairs returns the second
            // value of the first pair whose first value equals the key.
            case 10: {
                ArrayList arrayList = (ArrayList) captured;
                String string = (String) first;
                ComposeScope composeScope = (ComposeScope) second;
                ((Integer) third).getClass();
                // Fails early if the key is null, before the scan starts.
                string.getClass();
                UiComposer composer = (UiComposer) composeScope;
                composer.startReplaceGroup(1767807512);
                Iterator iterator = arrayList.iterator();
                Object found;
                // If several pairs share a key, the first one wins. An empty list or no match
                // leaves found null.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!ObjectChecks.areEqual(((Pair) found).getFirst(), string));
                Pair pair = (Pair) found;
                String label;
                if (pair != null) {
                    label = (String) pair.getSecond();
                } else {
                    label = null;
                }
                // With no match, the label falls back to the shared `fallback` local, which this
                // branch never changes.
                String text = label != null ? label : fallback;
                composer.endGroup(false);
                return text;
            }
            // Wraps caller content in a full-width column padded by 16 with children spaced 8
            // apart, then renders the captured body inside it.
            case 9: {
                ComposableBody body = (ComposableBody) captured;
                SpecHolder specHolder = (SpecHolder) first;
                ComposeScope composeScope = (ComposeScope) second;
                int n = (Integer) third;
                specHolder.getClass();
                boolean bl = (n & 0x11) != 16;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(n & 1, bl)) {
                    UiModifier paddedModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F), 16.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedAlignedArrangement(8.0f, new AlignmentSelector((byte) 1)), AlignmentDefaults.START, composer, 6);
                    int n2 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = FlowConverter.materializeModifier(composer, paddedModifier);
                    NodeDefaults.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                    Updaters.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                    Integer integer = n2;
                    Updaters.set(composer, NodeSetters.SET_COMPOUND_HASH, integer);
                    Updaters.run(composer, NodeSetters.UPDATE_NODE);
                    Updaters.set(composer, NodeSetters.SET_MODIFIER, materialized);
                    // The body receives the shared SpecHolder instance and the constant 6 as its
                    // flags. It is rendered after the node setters, so it lands inside the new
                    // column.
                    body.render(SpecHolder.INSTANCE, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders a full-width outlined button whose click handler is remembered once and
            // built around the captured state holder.
            case 8: {
                MutableStateHolder holder = (MutableStateHolder) captured;
                CardScope cardScope = (CardScope) first;
                ComposeScope composeScope = (ComposeScope) second;
                int n = (Integer) third;
                cardScope.getClass();
                // Because `changed` is false here, this gives the same result as the plain mask
                // test in the other branches.
                boolean bl = (n & 0x11) != 16 ? true : changed;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(n & 1, bl)) {
                    Object remembered = composer.rememberedValue();
                    // The click handler is created only when the slot is empty. Later
                    // recompositions reuse it even if a different holder is captured.
                    if (remembered == empty) {
                        remembered = new StateValueProvider(holder, (byte) 20);
                        composer.updateRememberedValue(remembered);
                    }
                    NoArgAction onClick = (NoArgAction) remembered;
                    UiModifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    ShapeSpec shape = ButtonStyles.SHAPE;
                    LocalKey colorSchemeKey = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
                    long accent = ((AppColorScheme) composer.consume(colorSchemeKey)).accent;
                    long unspecified = ColorValues.UNSPECIFIED;
                    // The scheme's accent colour is read once for the colour copy and again for
                    // the 1-wide border stroke. In the copy it is the second of four values and
                    // the other three are left unspecified.
                    ColorTools.outlinedButton(onClick, fillWidth, false, null, ButtonStyles.colors((AppColorScheme) composer.consume(colorSchemeKey)).copyColors(unspecified, accent, unspecified, unspecified),
                            Borders.stroke(1.0f, ((AppColorScheme) composer.consume(colorSchemeKey)).accent), null, ButtonContents.CONTENT, composer, 805306422, 428);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders a centred profile column with avatar, name, optional email and a verified
            // badge. Each field tolerates a null profile.
            case 7: {
                UserProfile userProfile = (UserProfile) captured;
                CardScope cardScope = (CardScope) first;
                ComposeScope composeScope = (ComposeScope) second;
                int n = (Integer) third;
                cardScope.getClass();
                boolean bl = (n & 0x11) != 16;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(n & 1, bl)) {
                    UiModifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    HorizontalAlignment centered = AlignmentDefaults.CENTER_HORIZONTALLY;
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedAlignedArrangement(8.0f, new AlignmentSelector((byte) 1)), centered, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = FlowConverter.materializeModifier(composer, fillWidth);
                    NodeDefaults.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                    Updaters.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                    Integer integer = hashCode;
                    Updaters.set(composer, NodeSetters.SET_COMPOUND_HASH, integer);
                    Updaters.run(composer, NodeSetters.UPDATE_NODE);
                    Updaters.set(composer, NodeSetters.SET_MODIFIER, materialized);
                    String name;
                    String avatarUrl;
                    // A null profile passes null name and avatar to the avatar view. Any fallback
                    // for that case is left to the avatar view.
                    if (userProfile != null) {
                        name = userProfile.getName();
                        avatarUrl = userProfile.getAvatarUrl();
                    } else {
                        name = null;
                        avatarUrl = null;
                    }
                    ProfileViews.avatar(name, avatarUrl, null, composer, 0);
                    String displayName;
                    if (userProfile != null) {
                        displayName = userProfile.getName();
                    } else {
                        displayName = null;
                    }
                    // A missing name falls back to a string resource. Unlike the ticket branch, a
                    // blank name is shown as it is.
                    if (displayName == null) {
                        displayName = ComposeSupport.groupedStringResource(composer, -1657643783, R.string.profile_name_fallback, composer, false);
                    } else {
                        composer.startReplaceGroup(-1657644310);
                        composer.endGroup(false);
                    }
                    LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextStyleSpec nameStyle = ((ThemeValues) composer.consume(typographyKey)).largeTitle;
                    // TextAlignValue(3) is given to both the name and the email label, which
                    // matches the centred column.
                    TextLabels.label(displayName, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 130046);
                    String email;
                    if (userProfile != null) {
                        email = userProfile.getEmail();
                    } else {
                        email = null;
                    }
                    if (email == null) {
                        composer.startReplaceGroup(152867621);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(152867622);
                        TextStyleSpec emailStyle = ((ThemeValues) composer.consume(typographyKey)).body;
                        TextLabels.label(email, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, emailStyle, composer, 0, 0,
                                130046);
                        composer.endGroup(false);
                    }
                    // The badge appears only when isVerified equals Boolean.TRUE. A null profile,
                    // a null flag or false all take the empty-group branch.
                    if (userProfile != null ? ObjectChecks.areEqual(userProfile.isVerified(), Boolean.TRUE) : false) {
                        composer.startReplaceGroup(153150528);
                        ProfileViews.verifiedBadge(composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(153203383);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Releases a mutex-like lock state after a cancellation-style callback. The three
            // arguments are only cast.
            case 6: {
                LockState lockState = (LockState) captured;
                Throwable th = (Throwable) first;
                Unit unitValue = (Unit) second;
                CoroutineContext context = (CoroutineContext) third;
                // The owner field is cleared before release is called, so the owner is already
                // null at the moment of release.
                LockState.OWNER.set(lockState, null);
                lockState.release(null);
                return unit;
            }
            // Renders a motorcycle card: an optional 200-high full-width image, then a padded
            // inner column with a title line and a details line.
            case 5: {
                Motorcycle motorcycle = (Motorcycle) captured;
                SpecHolder specHolder = (SpecHolder) first;
                ComposeScope composeScope = (ComposeScope) second;
                int n = (Integer) third;
                specHolder.getClass();
                boolean bl = (n & 0x11) != 16;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(n & 1, bl)) {
                    UiModifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    VerticalArrangementSpec top = ArrangementDefaults.TOP;
                    HorizontalAlignment start = AlignmentDefaults.START;
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                    int n2 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = FlowConverter.materializeModifier(composer, fillWidth);
                    NodeDefaults.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    Updaters.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                    Updaters.set(composer, setLocalMap, localMap);
                    Integer integer = n2;
                    NodeSetter setCompoundHash = NodeSetters.SET_COMPOUND_HASH;
                    Updaters.set(composer, setCompoundHash, integer);
                    NodeUpdater updateNode = NodeSetters.UPDATE_NODE;
                    Updaters.run(composer, updateNode);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    Updaters.set(composer, setModifier, materialized);
                    String string = motorcycle.getImageUrl();
                    // Without an image URL the image is omitted, and the text column starts at the
                    // top of the card.
                    if (string == null) {
                        composer.startReplaceGroup(252641881);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(252641882);
                        // The model is passed along with the URL, and the image fills the width at
                        // a fixed height of 200.
                        ComposeHelpers.asyncImage(string, motorcycle.getModel(),
                                androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier,
                                1.0f), 200.0f), ContentScaleDefaults.IMAGE_SCALE, null, null, composer, 3456, 48);
                        composer.endGroup(false);
                    }
                    // The inner column has 12 padding and 4 spacing, and is nested inside the
                    // outer top-aligned column.
                    UiModifier paddedModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 12.0f);
                    ColumnMeasurePolicy innerPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedAlignedArrangement(4.0f, new AlignmentSelector((byte) 1)), start, composer, 6);
                    int innerHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap innerLocalMap = composer.currentLocalMap();
                    UiModifier innerMaterialized = FlowConverter.materializeModifier(composer, paddedModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, setMeasurePolicy, innerPolicy);
                    Updaters.set(composer, setLocalMap, innerLocalMap);
                    ComposeSupport.setCompoundHash(innerHashCode, composer, setCompoundHash, composer, updateNode);
                    Updaters.set(composer, setModifier, innerMaterialized);
                    composer.startReplaceGroup(-1453012206);
                    // Nulls are dropped before joining with a space. For example, brand "Honda"
                    // with a null model gives "Honda", and when both are null the join yields
                    // blank text, which selects the fallback resource below.
                    String brandAndModel = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{motorcycle.getBrand(), motorcycle.getModel()}), " ", null,
                            null, null, 62);
                    String title = StringUtils.isBlank(brandAndModel) ? StringRes.stringResource(composer, R.string.catalog_motorcycle_fallback) : brandAndModel;
                    composer.endGroup(false);
                    LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextLabels.label(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(typographyKey)).subtitle, composer, 0, 0,
                            131070);
                    String category = motorcycle.getCategory();
                    Number engineCc = motorcycle.getEngineCc();
                    // Category and engine size are joined with a middle dot. For example, category
                    // "Sport" with 250 gives "Sport · 250 cc", and an engine size alone gives "250
                    // cc". intValue truncates any fractional size.
                    String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{category,
                            engineCc != null ? engineCc.intValue() + " cc" : null}), " \u00b7 ", null, null, null,
                            62);
                    // The details label is emitted only when the joined text is not blank.
                    // Otherwise an empty group with a different key stands in its place.
                    if (!StringUtils.isBlank(details)) {
                        composer.startReplaceGroup(-2093309120);
                        TextLabels.label(details, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(typographyKey)).caption, composer, 0,
                                0, 131070);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-2093209176);
                        composer.endGroup(false);
                    }
                    // Two node groups are closed, the inner text column first and then the outer
                    // card column.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Records a pointer position: the current change's position is added to the gesture
            // node's tracker, tagged with the CHANGE source. The previous change and the offset
            // are only cast.
            case 4: {
                GestureNode gestureNode = (GestureNode) captured;
                PointerChange previous = (PointerChange) first;
                PointerChange current = (PointerChange) second;
                PositionOffset offset = (PositionOffset) third;
                long l = current.position;
                gestureNode.tracker.addPosition(l, PointerSource.CHANGE);
                return unit;
            }
            // Shows the captured screen section through ScreenSectionViews, with every optional
            // argument left at null or false.
            case 3: {
                ScreenSection section = (ScreenSection) captured;
                SpecHolder specHolder = (SpecHolder) first;
                ComposeScope composeScope = (ComposeScope) second;
                int n = (Integer) third;
                specHolder.getClass();
                boolean bl = (n & 0x11) != 16 ? true : changed;
                int forceFlag = n & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, bl)) {
                    ScreenSectionViews.show(section, null, null, null, null, null, false, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Applies a requested selection range to an editable text node and returns true only
            // when a new value was sent through onValueChange.
            case 2: {
                EditableTextNode textNode = (EditableTextNode) captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean relativeToOriginal = (Boolean) third;
                // When the range refers to transformed text, both ends are first mapped back to
                // positions in the original text through the offset mapping.
                if (!relativeToOriginal) {
                    start = textNode.offsetMapping.transformedToOriginal(start);
                    end = textNode.offsetMapping.transformedToOriginal(end);
                }
                // A disabled node ignores the request and returns false.
                if (textNode.enabled) {
                    long selection = textNode.value.selection;
                    int emptyRange = TextRangeOps.EMPTY_PACKED;
                    // The selection is packed as start in the high 32 bits and end in the low 32 bits.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        // The range may be reversed. The bounds test uses the smaller end for the
                        // lower limit and the larger end against the text length.
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // For example, with a text length of 5, the range 2 to 7 fails the upper
                        // bound. Nothing is sent in that case, but the toolbar and handles are
                        // still hidden.
                        if (min >= 0 && Math.max(start, end) <= textNode.value.annotatedString.text.length()) {
                            // Selection mode is entered only for a non-empty range given in
                            // transformed coordinates. A collapsed range, or one given relative to
                            // the original, hides the toolbar and clears the handles instead.
                            if (!relativeToOriginal && start != end) {
                                textNode.selectionManager.setInSelectionMode(true);
                            } else {
                                TextSelectionManager manager = textNode.selectionManager;
                                manager.setShowToolbar(false);
                                manager.setHandleState(none);
                            }
                            // The new value keeps the current annotated text and replaces only the
                            // selection, packed from start and end in the same high/low layout
                            // described above.
                            textNode.state.onValueChange.accept(new TextFieldValueData(textNode.value.annotatedString, TextRangeFactory.pack(start, end), null));
                            changed = true;
                        } else {
                            TextSelectionManager manager = textNode.selectionManager;
                            manager.setShowToolbar(false);
                            manager.setHandleState(none);
                        }
                    }
                }
                return changed;
            }
            // Forwards the throwable to the captured error handler. The context is cast but not
            // otherwise used.
            case 1: {
                ErrorHandler errorHandler = (ErrorHandler) captured;
                Throwable th = (Throwable) first;
                CoroutineContext context = (CoroutineContext) third;
                errorHandler.handle(th);
                return unit;
            }
            // Calls the element handler with the captured element and turns any failure into a
            // report, so an exception from the handler never leaves this method.
            case 0: {
                Throwable th = (Throwable) first;
                CoroutineContext context = (CoroutineContext) third;
                UndeliveredElementException failure;
                try {
                    ((Action) handler).invoke(captured);
                    failure = null;
                } catch (Throwable cause) {
                    // The cause is kept, and the message includes the element's string form to
                    // identify which element failed.
                    failure = new UndeliveredElementException("Exception in undelivered element handler for " + captured, cause);
                }
                if (failure != null) {
                    // The wrapped failure goes to handleCoroutineException together with the
                    // context from the third argument. Nothing is reported when the handler
                    // completes normally.
                    UiUtils.handleCoroutineException(context, failure);
                }
                return unit;
            }
        }
    }
}
