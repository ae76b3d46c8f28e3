/*
 * Renders a reminder add-or-edit form in Jetpack Compose. Five state holders (title, frequency in
 * months, start date in millis, motorcycle id and disabled flag) are remembered per reminder id.
 * They are shown through a text field, two dropdown rows built by ReminderListItem, a date field
 * and a switch inside a scrollable column. A blank or over-long title disables the save button,
 * whose click object captures onSave together with all five states. monthOptions feeds the
 * frequency dropdown, and formatMonths turns the chosen month count into display text. Both
 * composables register a restart block so the runtime can call them again with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.Reminder;
import id.evnovik.mobile.shared.api.UserMotorcycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class ReminderFormKt {

    // Frequency choices: every month from 1 to 11, then whole years up to 10 years (in months).
    public static final ArrayList monthOptions;

    static {
        // Yields 1 through 11 followed by 12, 24, ... 120. That gives 21 ascending values with no
        // duplicate, because 12 comes only from the year loop.
        List firstYear = ListUtils.toList(new IntRange(1, 11));
        IntProgression years = new IntRange(1, 10);
        ArrayList yearMonths = new ArrayList<>(IterableUtils.sizeOrDefault(years, 10));
        Iterator iterator = years.iterator();
        while (iterator.hasNext()) {
            // Each year index is read as a primitive int and scaled to months, so year 3 becomes
            // 36.
            yearMonths.add(Integer.valueOf(((kotlin.collections.IntIterator) iterator).nextInt() * 12));
        }
        monthOptions = ListUtils.plus(firstYear, yearMonths);
    }

    /**
     * A null reminder means a new reminder: the add title is shown and every state starts from its
     * default. changed carries the caller's per-parameter bits and is passed unchanged to the
     * restart block.
     */
    public static final void ReminderForm(Reminder reminder, List userMotorcycles, boolean isSaving, String errorMessage,
            Supplier onBack, Supplier onDismissError, Action onSave, ImageSpec modifier, ComposeScope composer,
            int changed) {
        NodeSetter setModifier = NodeSetters.setModifier;
        NodeUpdate applyCompositeKeyHash = NodeSetters.applyCompositeKeyHash;
        NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
        NodeSetter setLocals = NodeSetters.setLocals;
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        HorizontalAlignment start = Alignments.start;
        Composer session = (Composer) composer;
        session.startRestartGroup(1273202608);
        // Each parameter owns a three-bit slot, starting at bit 1 in argument order. A slot gets
        // its higher code when the value differs from the last composition and its lower code
        // otherwise. Example: a changed isSaving sets 256 in bits 7 to 9, an unchanged one sets
        // 128.
        int dirty = changed | (session.changedInstance(reminder) ? 4 : 2) | (session.changed(userMotorcycles) ? 32 : 16)
                | (session.changed(isSaving) ? 256 : 128) | (session.changed(errorMessage) ? 2048 : 1024)
                | (session.changedInstance(onBack) ? 16384 : 8192)
                | (session.changedInstance(onDismissError) ? 131072 : 65536)
                | (session.changedInstance(onSave) ? 1048576 : 524288)
                | (session.changed(modifier) ? 8388608 : 4194304);
        // The mask keeps bit 0 and the lowest bit of each of the eight slots. It equals 4793490
        // only when every slot holds its unchanged code and bit 0 is clear, which is the only case
        // in which the second argument is false.
        if (session.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // The back callback is rebuilt only when isSaving (slot code 256) or onBack (16384)
            // changed, because both are captured inside it.
            int backInvalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object backHandler = session.rememberedValue();
            Object empty = Composer.Empty;
            if (backInvalid != 0 || backHandler == empty) {
                backHandler = new FlagCallbackLambda(isSaving, onBack, (byte) 5);
                session.updateRememberedValue(backHandler);
            }
            UiWidgets.backHandler(true, (Supplier) backHandler, session, 6, 0);
            // All five states use the reminder id as key: opening a different reminder rebuilds
            // them from its fields, while recompositions for the same id keep the user's edits.
            // They must stay in this order, since remembered values are read back positionally.
            boolean titleKeyChanged = session.changed(reminder != null ? reminder.getId() : null);
            Object titleValue = session.rememberedValue();
            if (titleKeyChanged || titleValue == empty) {
                String title;
                if (reminder != null) {
                    title = reminder.getTitle();
                } else {
                    title = null;
                }
                // A missing title starts as an empty string, so the length and blank checks below
                // never see null.
                titleValue = StateFactory.mutableStateOf(title == null ? "" : title);
                session.updateRememberedValue(titleValue);
            }
            MutableStateHolder titleState = (MutableStateHolder) titleValue;
            boolean frequencyKeyChanged = session.changed(reminder != null ? reminder.getId() : null);
            Object frequencyValue = session.rememberedValue();
            if (frequencyKeyChanged || frequencyValue == empty) {
                Integer frequencyMonths;
                int intValue;
                if (reminder != null && (frequencyMonths = reminder.getFrequencyMonths()) != null) {
                    intValue = frequencyMonths;
                } else {
                    // Without a stored frequency the form starts at 3 months.
                    intValue = 3;
                }
                frequencyValue = StateFactory.mutableStateOf(intValue);
                session.updateRememberedValue(frequencyValue);
            }
            MutableStateHolder frequencyState = (MutableStateHolder) frequencyValue;
            boolean startKeyChanged = session.changed(reminder != null ? reminder.getId() : null);
            Object startValue = session.rememberedValue();
            if (startKeyChanged || startValue == empty) {
                Long parsedStart = DateUtils.parseDateMillis(reminder != null ? reminder.getStartDate() : null);
                // When parsing gives null, the state starts at today's millis.
                startValue = StateFactory.mutableStateOf(parsedStart != null ? parsedStart.longValue() : DateUtils.todayMillis());
                session.updateRememberedValue(startValue);
            }
            MutableStateHolder startDateState = (MutableStateHolder) startValue;
            boolean motorcycleKeyChanged = session.changed(reminder != null ? reminder.getId() : null);
            Object motorcycleValue = session.rememberedValue();
            if (motorcycleKeyChanged || motorcycleValue == empty) {
                // A null id selects the none option of the motorcycle dropdown.
                motorcycleValue = StateFactory.mutableStateOf(reminder != null ? reminder.getUserMotorcycleId() : null);
                session.updateRememberedValue(motorcycleValue);
            }
            MutableStateHolder motorcycleState = (MutableStateHolder) motorcycleValue;
            boolean disabledKeyChanged = session.changed(reminder != null ? reminder.getId() : null);
            Object disabledValue = session.rememberedValue();
            if (disabledKeyChanged || disabledValue == empty) {
                Boolean disabled;
                boolean booleanValue;
                if (reminder != null && (disabled = reminder.isDisabled()) != null) {
                    booleanValue = disabled;
                } else {
                    // A null disabled flag counts as false.
                    booleanValue = false;
                }
                disabledValue = StateFactory.mutableStateOf(booleanValue);
                session.updateRememberedValue(disabledValue);
            }
            MutableStateHolder disabledState = (MutableStateHolder) disabledValue;
            // Titles longer than 120 characters are flagged as an error and block saving.
            boolean titleTooLong;
            if (((String) titleState.getValue()).length() > 120) {
                titleTooLong = true;
            } else {
                titleTooLong = false;
            }
            ImageSpec filled = modifier.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize);
            WeakHashMap insetsCache = InsetsRegistry.instances;
            // Order of the chain: fill the whole size, paint the theme background, make it scroll
            // vertically, then add 24 of padding on both axes.
            ImageSpec columnModifier = PaddingModifiers.padding(UiWidgets.verticalScroll(
                    ModifierExtras.background(filled, ThemeAccess.colorScheme(session).background),
                    UiWidgets.rememberScroll(session)), 24.0F, 24.0F);
            // Children are spaced 16 apart and aligned to the start edge.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(16.0F, new SpacingAlign((byte) 1)),
                    start, session, 6);
            int columnHash = Long.hashCode(session.compoundKeyHash);
            LocalMap columnLocals = session.currentLocalMap();
            ImageSpec columnMaterialized = ModifierMaterializer.materialize(session, columnModifier);
            // Emits the column's layout node: it is created on first insertion and reused
            // afterwards, then given its measure policy, locals, key hash and modifier. The
            // matching close is endGroup(true) after the save button.
            session.startReusableNode();
            boolean inserting = session.inserting;
            NodeFactory nodeFactory = LayoutNode.Constructor;
            if (inserting) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            NodeUpdates.set(session, setMeasurePolicy, columnPolicy);
            NodeUpdates.set(session, setLocals, columnLocals);
            ComposeInline.applyKeyHash(columnHash, session, setCompositeKeyHash, session, applyCompositeKeyHash);
            NodeUpdates.set(session, setModifier, columnMaterialized);
            int titleGroup;
            int titleRes;
            // Distinct group keys for the two branches keep the add and edit title lookups in
            // separate groups.
            if (reminder == null) {
                titleGroup = 1153273819;
                titleRes = R.string.reminder_add_title;
            } else {
                titleGroup = 1153356186;
                titleRes = R.string.reminder_edit_title;
            }
            String screenTitle = ComposeInline.groupedString(session, titleGroup, titleRes, session, false);
            boolean enabled = !isSaving;
            // Shifting by 6 moves onBack's slot (bits 13 to 15) into bits 7 to 9, the third
            // argument slot of topBar, so its change state is forwarded.
            TopBars.topBar(screenTitle, null, onBack, enabled, null, session, dirty >> 6 & 0x380, 18);
            String titleText = (String) titleState.getValue();
            Modifier base = Modifier.INSTANCE;
            ImageSpec titleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            // The setter is remembered per state object, so the text field gets the same callback
            // instance across recompositions.
            boolean titleStateChanged = session.changed(titleState);
            Object titleSetter = session.rememberedValue();
            if (titleStateChanged || titleSetter == empty) {
                titleSetter = new StateSetterLambda(titleState, (byte) 7);
                session.updateRememberedValue(titleSetter);
            }
            // titleTooLong is handed to the field as its error flag.
            FormSupport.textField(titleText, (ChangeHandler) titleSetter, titleModifier, enabled, false,
                    AppContextHolder.titleLabel,
                    AppContextHolder.composableLambda(716359298, new StateTextLambda(titleState, (byte) 11), session),
                    titleTooLong, null, true, 0, 0, session, 807076224, 0, 3344);
            String frequencyLabel = StringRes.get(session, R.string.reminder_frequency_label);
            // The frequency is read twice: once as formatted text for display and once as the
            // selected option matched against monthOptions.
            String frequencyText = formatMonths(((Number) frequencyState.getValue()).intValue());
            Integer frequency = ((Number) frequencyState.getValue()).intValue();
            OptionLabeler monthLabeler = new OptionLabeler((byte) 25);
            boolean frequencyStateChanged = session.changed(frequencyState);
            Object frequencySetterValue = session.rememberedValue();
            if (frequencyStateChanged || frequencySetterValue == empty) {
                frequencySetterValue = new StateSetterLambda(frequencyState, (byte) 8);
                session.updateRememberedValue(frequencySetterValue);
            }
            ChangeHandler frequencySetter = (ChangeHandler) frequencySetterValue;
            ReminderListItem(frequencyLabel, frequencyText, frequency, enabled, ReminderFormKt.monthOptions, monthLabeler,
                    frequencySetter, session, 0);
            Long startMillis = ((Number) startDateState.getValue()).longValue();
            boolean startStateChanged = session.changed(startDateState);
            Object startSetter = session.rememberedValue();
            if (startStateChanged || startSetter == empty) {
                startSetter = new StateSetterLambda(startDateState, (byte) 9);
                session.updateRememberedValue(startSetter);
            }
            DateFields.dateField(startMillis, (ChangeHandler) startSetter, StringRes.get(session, R.string.reminder_start_date_label), null,
                    enabled, false, session, 0, 88);
            String motorcycleLabel = StringRes.get(session, R.string.reminder_motorcycle_label);
            // Linear search for the first motorcycle whose id equals the selected id. areEqual
            // accepts null on either side, and candidate ends as null when nothing matches or the
            // list is empty.
            Iterator iterator = userMotorcycles.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((UserMotorcycle) candidate).getId(), (Integer) motorcycleState.getValue()));
            UserMotorcycle motorcycle = (UserMotorcycle) candidate;
            String motorcycleText;
            if (motorcycle != null) {
                // Joins the non-null parts among display name and license plate with a middle dot,
                // so a missing plate leaves just the name.
                motorcycleText = ListUtils.joinToString(ArrayHelpers.filterNotNull(
                        new String[]{FormSupport.motorcycleName(motorcycle), motorcycle.getLicensePlate()}),
                        " \u00b7 ", null, null, null, 62);
            } else {
                motorcycleText = null;
            }
            // The else branch opens an empty replace group, so each outcome occupies its own keyed
            // group.
            if (motorcycleText == null) {
                motorcycleText = ComposeInline.groupedString(session, 1976911325, R.string.reminder_motorcycle_none, session, false);
            } else {
                session.startReplaceGroup(1976909031);
                session.endGroup(false);
            }
            Integer selectedMotorcycleId = (Integer) motorcycleState.getValue();
            // The first option (null) stands for "no motorcycle".
            List noneOption = FormSupport.listOfItem(null);
            ArrayList motorcycleIds = new ArrayList<>(IterableUtils.sizeOrDefault(userMotorcycles, 10));
            Iterator idIterator = userMotorcycles.iterator();
            while (idIterator.hasNext()) {
                motorcycleIds.add(((UserMotorcycle) idIterator.next()).getId());
            }
            // Options are the null entry followed by every motorcycle id, so n motorcycles give n
            // + 1 choices.
            ArrayList motorcycleOptions = ListUtils.plus(noneOption, motorcycleIds);
            MotorcycleLabelLambda motorcycleLabeler = new MotorcycleLabelLambda(userMotorcycles, (byte) 2);
            boolean motorcycleStateChanged = session.changed(motorcycleState);
            Object motorcycleSetter = session.rememberedValue();
            if (motorcycleStateChanged || motorcycleSetter == empty) {
                motorcycleSetter = new StateSetterLambda(motorcycleState, (byte) 5);
                session.updateRememberedValue(motorcycleSetter);
            }
            ReminderListItem(motorcycleLabel, motorcycleText, selectedMotorcycleId, enabled, motorcycleOptions,
                    motorcycleLabeler, (ChangeHandler) motorcycleSetter, session, 0);
            ImageSpec rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            // A full-width row with 16 spacing and vertically centered children holds the disable
            // labels and the switch.
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(16.0F, new SpacingAlign((byte) 1)),
                    Alignments.centerVertically, session, 54);
            int rowHash = Long.hashCode(session.compoundKeyHash);
            LocalMap rowLocals = session.currentLocalMap();
            ImageSpec rowMaterialized = ModifierMaterializer.materialize(session, rowModifier);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            NodeUpdates.set(session, setMeasurePolicy, rowPolicy);
            NodeUpdates.set(session, setLocals, rowLocals);
            ComposeInline.applyKeyHash(rowHash, session, setCompositeKeyHash, session, applyCompositeKeyHash);
            NodeUpdates.set(session, setModifier, rowMaterialized);
            // Weight 1 with fill lets the label column take the width left over after the switch.
            SizedSpec weight = new SizedSpec(1.0F, true);
            ColumnPolicy labelsPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, session, 0);
            int labelsHash = Long.hashCode(session.compoundKeyHash);
            LocalMap labelsLocals = session.currentLocalMap();
            ImageSpec labelsMaterialized = ModifierMaterializer.materialize(session, weight);
            session.startReusableNode();
            if (session.inserting) {
                session.createNode(nodeFactory);
            } else {
                session.useNode();
            }
            NodeUpdates.set(session, setMeasurePolicy, labelsPolicy);
            NodeUpdates.set(session, setLocals, labelsLocals);
            ComposeInline.applyKeyHash(labelsHash, session, setCompositeKeyHash, session, applyCompositeKeyHash);
            NodeUpdates.set(session, setModifier, labelsMaterialized);
            String disabledLabel = StringRes.get(session, R.string.reminder_disable_label);
            CompositionKey typographyKey = TypographyLocals.localTypography;
            TextViews.text(disabledLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((ThemeValues) session.consume(typographyKey)).labelStyle, session, 0, 0, 131070);
            TextViews.text(StringRes.get(session, R.string.reminder_disabled_hint), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((ThemeValues) session.consume(typographyKey)).hintStyle, session, 0, 0, 131070);
            // Closes the label column; the next endGroup(true) closes the row after the switch is
            // added.
            session.endGroup(true);
            boolean disabled = (Boolean) disabledState.getValue();
            boolean disabledStateChanged = session.changed(disabledState);
            Object disabledSetter = session.rememberedValue();
            if (disabledStateChanged || disabledSetter == empty) {
                disabledSetter = new StateSetterLambda(disabledState, (byte) 6);
                session.updateRememberedValue(disabledSetter);
            }
            Switches.toggle(disabled, (ChangeHandler) disabledSetter, null, enabled, null, session, 0, 108);
            session.endGroup(true);
            // Uses non-short-circuit | so every changed() call runs on each pass and the recorded
            // values stay in order. The click is rebuilt when onSave changed (slot code 1048576)
            // or when any of the five state objects differs.
            boolean saveInvalid = (dirty & 0x380000) == 1048576 | session.changed(titleState)
                    | session.changed(frequencyState) | session.changed(startDateState)
                    | session.changed(motorcycleState) | session.changed(disabledState);
            Object saveClick = session.rememberedValue();
            if (saveInvalid || saveClick == empty) {
                saveClick = new SaveClickLambda(onSave, titleState, frequencyState, startDateState, motorcycleState,
                        disabledState, (byte) 1);
                session.updateRememberedValue(saveClick);
            }
            // Enabled only when not saving and the title is non-blank and within the length limit.
            UiWidgets.button((Supplier) saveClick, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F),
                    !isSaving && !TextChecks.isBlank((String) titleState.getValue()) && !titleTooLong, null, null, null,
                    null, null,
                    AppContextHolder.composableLambda(1553984266, new SaveButtonContent(isSaving, reminder), session),
                    session, 805306416, 504);
            // Closes the outer scrolling column.
            session.endGroup(true);
            // onDismissError's slot (bits 16 to 18) shifted right by 15 lands in bits 1 to 3, the
            // first argument slot of the dialog call.
            if (errorMessage != null) {
                session.startReplaceGroup(1127540543);
                ModifierExtras.alertDialog(onDismissError,
                        AppContextHolder.composableLambda(2033368189, new DismissButtonLambda(onDismissError, (byte) 6), session),
                        null, null, null, AppContextHolder.errorTitle,
                        AppContextHolder.composableLambda(632231618, new MessageTextLambda(errorMessage, (byte) 14), session),
                        null, 0L, 0L, 0L, 0L, null, session, dirty >> 15 & 0xe | 0x1b0030, 16284);
                session.endGroup(false);
            } else {
                // An empty group with a different key keeps the no-error case structurally
                // distinct from the dialog case.
                session.startReplaceGroup(1128173842);
                session.endGroup(false);
            }
        } else {
            // Reached only when every slot holds its unchanged code and bit 0 is clear, so the
            // whole group is skipped.
            session.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the block
        // re-invokes ReminderForm with the original arguments and changed bits.
        RestartScope scope = session.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ReminderFormRestart(reminder, userMotorcycles, isSaving, errorMessage, onBack,
                    onDismissError, onSave, modifier, changed);
        }
    }

    /**
     * Shows one labelled dropdown field over options, with valueText as the current selection's
     * text. The form uses it twice: once for frequency months and once for motorcycle ids, where a
     * null option means none.
     */
    public static final void ReminderListItem(String label, String valueText, Integer value, boolean enabled,
            ArrayList options, ContentRenderer optionLabel, ChangeHandler onValueChange, ComposeScope composer,
            int changed) {
        Composer session = (Composer) composer;
        session.startRestartGroup(-72577735);
        int dirty = changed | (session.changed(label) ? 4 : 2) | (session.changed(valueText) ? 32 : 16)
                | (session.changed(value) ? 256 : 128) | (session.changed(enabled) ? 2048 : 1024)
                | (session.changed(options) ? 16384 : 8192) | (session.changedInstance(optionLabel) ? 131072 : 65536)
                | (session.changedInstance(onValueChange) ? 1048576 : 524288);
        // 0x92493 covers bit 0 and the seven parameter slots; the comparison fails only when every
        // slot holds its unchanged code.
        if (session.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Formats label and valueText into the field's description.
            String description = StringRes.format(R.string.dropdown_field_description, new Object[]{label, valueText}, session);
            ImageSpec fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0F);
            int shifted = dirty >> 3;
            Dropdowns.dropdownField(label, description, options, value, optionLabel, onValueChange, fieldModifier,
                    enabled, session,
                    dirty & 0xe | 0x180000 | dirty >> 6 & 0x380 | dirty << 3 & 0x1c00 | 0xe000 & shifted
                    | shifted & 0x70000 | dirty << 12 & 0x1c00000, 0);
        } else {
            session.skipToGroupEnd();
        }
        RestartScope scope = session.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ReminderListItemRestart(label, valueText, value, enabled, options, optionLabel,
                    onValueChange, changed);
        }
    }

    /**
     * Formats a month count: 1 and 12 use fixed strings, other multiples of 12 use the years
     * plural, and anything else uses the months plural. Example: 24 gives remainder 0 and years 2,
     * while 18 gives remainder 6 and the months plural with 18. A count of 0 lands in the years
     * branch with 0.
     */
    public static final String formatMonths(int months) {
        if (months == 1) {
            Object[] formatArgs = new Object[0];
            Context context = AppContextHolder.appContext;
            // appContext must be set before formatting; otherwise Kotlin's uninitialized-property
            // exception is thrown.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            return ComposeInline.resourceString(formatArgs, 0, context, R.string.frequency_every_month);
        }
        if (months == 12) {
            Object[] formatArgs = new Object[0];
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            return ComposeInline.resourceString(formatArgs, 0, context, R.string.frequency_every_year);
        }
        int remainder = months % 12;
        Context context = AppContextHolder.appContext;
        if (remainder == 0) {
            int years = months / 12;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            return context.getResources().getQuantityString(R.plurals.frequency_every_n_years, years, Integer.valueOf(years));
        }
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return context.getResources().getQuantityString(R.plurals.frequency_every_n_months, months, Integer.valueOf(months));
    }
}
