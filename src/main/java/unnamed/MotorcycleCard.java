/*
 * Builds the Compose node tree for one motorcycle card each time render runs with a composer and
 * change bits. The root is a full-width box holding a row. The row's text column stacks the title
 * row and its menu, the secondary text and the plate block. When an image URL is set, an image box
 * is laid over the row. Each node goes through the same steps: read key hash, locals and modifier,
 * start the node, create or reuse it, set four properties, and later close it with end(true).
 * Three remembered actions share the two state holders, and each optional section opens a keyed
 * replace group in both branches, even when that group is empty.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.UserMotorcycle;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Card for one UserMotorcycle: a title row with an edit/delete menu, optional secondary text, an
 * optional licence plate block with the tax due month and year and a reveal toggle, and an optional image. Plate
 * parts and the tax due fields show through Helpers.mask unless detailsExpanded is on.
 */
public final class MotorcycleCard implements ContentRenderer {
    /**
     * Shown as the card title, and also given to the image loader as the image's description.
     */
    public final String contentDescription;
    /**
     * When non-null, adds a 128-wide spacer to the row and an image box drawn over the card at its
     * start edge.
     */
    public final String imageUrl;
    public final UserMotorcycle motorcycle;
    /**
     * Given to the delete menu item as its action. render never calls it itself.
     */
    public final Action onDeleteClick;
    /**
     * Given to the edit menu item as its action. render never calls it itself.
     */
    public final Action onEditClick;
    /**
     * Must hold a Boolean, because render casts its value with no check.
     */
    public final MutableStateHolder menuOpen;
    /**
     * Holds a Boolean that also picks the toggle label and the icon content, and is captured by
     * the remembered toggle action.
     */
    public final MutableStateHolder detailsExpanded;
    /**
     * Read only inside the plate block, so it has no effect when the licence plate is null.
     */
    public final TaxDueDate taxDueDate;
    /**
     * Shown under the title unless StringUtil.isBlank reports it blank.
     */
    public final String secondaryText;

    /**
     * imageUrl, taxDueDate and the motorcycle's licence plate may be null, and render drops the
     * matching section. The motorcycle itself is dereferenced without a check.
     */
    public MotorcycleCard(String imageUrl, String secondaryText, UserMotorcycle motorcycle, String contentDescription, Action onEditClick, Action onDeleteClick, MutableStateHolder menuOpen, MutableStateHolder detailsExpanded, TaxDueDate taxDueDate) {
        super();
        this.imageUrl = imageUrl;
        this.secondaryText = secondaryText;
        this.motorcycle = motorcycle;
        this.contentDescription = contentDescription;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.menuOpen = menuOpen;
        this.detailsExpanded = detailsExpanded;
        this.taxDueDate = taxDueDate;
    }

    @Override
    public final Object render(Object spec, Object scope, Object $changed) {
        // The node property setters are fetched once and reused for every node below.
        NodeSetter setModifier = NodeSetters.setModifier;
        NodeUpdate keyHashApplier = NodeSetters.keyHashApplier;
        NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
        NodeSetter setCompositionLocals = NodeSetters.setCompositionLocals;
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        ComposeContextImpl composer = (ComposeContextImpl) scope;
        // A non-Integer $changed throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        int changed = (Integer) $changed;
        VerticalBias centerVertically = Alignments.centerVertically;
        HorizontalArrangement start = Arrangements.start;
        BoxAlignment topStart = Alignments.topStart;
        // Bits 0 and 4 decide skipping. For changed 16, 16 & 0x11 is 16, so shouldCompose is
        // false. For 17 or 0 it is true. forceFlag is bit 0 alone.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        // When shouldExecute returns false, only skipToGroupEnd runs and none of the card is
        // rebuilt.
        if (composer.shouldExecute(forceFlag, shouldCompose)) {
            Modifier base = Modifier.INSTANCE;
            // Root box: full width, children placed top-start. The image box is later added to it,
            // on top of the row.
            UiModifier rootModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            LayoutPolicy rootPolicy = BoxPolicies.of(topStart, false);
            // Key hash, locals and the materialized modifier are read before startNode, then
            // applied to the node it opens.
            int rootHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rootLocals = composer.currentLocals();
            UiModifier rootMaterialized = ComposeUtil.materialize(composer, rootModifier);
            // Each startNode here is matched by a later end(true). On the first composition a
            // LayoutNode is created; on recomposition the existing node is reused. In both cases
            // its measure policy, locals, key hash and modifier are then set in that order.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.Constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            NodeUpdater.set(composer, setCompositionLocals, rootLocals);
            KeyHashes.apply(rootHash, composer, setCompositeKeyHash, composer, keyHashApplier);
            NodeUpdater.set(composer, setModifier, rootMaterialized);
            // Card row: full width and at most 140 tall. The NaN minimum leaves the lower height
            // bound unset.
            UiModifier rowModifier = androidx.compose.foundation.layout.SizeKt.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), Float.NaN,
                    140.0F);
            VerticalBias top = Alignments.top;
            RowMeasurePolicy rowPolicy = Rows.policy(start, top, composer, 0);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ComposeUtil.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setCompositionLocals, rowLocals);
            KeyHashes.apply(rowHash, composer, setCompositeKeyHash, composer, keyHashApplier);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            String imageUrl = this.imageUrl;
            // Reserve room for the image, which is drawn over the card afterwards
            if (imageUrl != null) {
                // The two branches use different keys, so the spacer's group and the empty group
                // are not treated as the same when imageUrl switches between null and non-null.
                composer.startReplaceGroup(619291824);
                // The width of 128 matches the overlaid image's width, so the text column starts
                // after the image.
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(base, 128.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(619369665);
                composer.end(false);
            }
            // Text column, padded with 12, 4, 12 and 12, with its children spaced 4 apart.
            UiModifier columnModifier = Paddings.padding(new SizedSpec(1.0F, true), 12.0F, 4.0F, 12.0F, 12.0F);
            AlignLambdas columnSpacingAlignment = new AlignLambdas((byte) 1);
            ColumnMeasurePolicy columnPolicy = Columns.policy(new SpacedArrangement(4.0F, columnSpacingAlignment), Alignments.start, composer, 6);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ComposeUtil.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setCompositionLocals, columnLocals);
            KeyHashes.apply(columnHash, composer, setCompositeKeyHash, composer, keyHashApplier);
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            UiModifier titleRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            // Title row: spaceBetween pushes the title and the menu box to opposite ends.
            RowMeasurePolicy titleRowPolicy = Rows.policy(Arrangements.spaceBetween, top, composer, 54);
            int titleRowHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap titleRowLocals = composer.currentLocals();
            UiModifier titleRowMaterialized = ComposeUtil.materialize(composer, titleRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titleRowPolicy);
            NodeUpdater.set(composer, setCompositionLocals, titleRowLocals);
            KeyHashes.apply(titleRowHash, composer, setCompositeKeyHash, composer, keyHashApplier);
            NodeUpdater.set(composer, setModifier, titleRowMaterialized);
            CompositionLocalKey typographyKey = TypographyLocals.localTypography;
            TextStyleSpec titleStyle = ((ThemeValues) composer.consume(typographyKey)).titleMedium;
            UiModifier titleModifier = Paddings.paddingDefault(new SizedSpec(1.0F, true), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            String contentDescription = this.contentDescription;
            // Title text is contentDescription, styled titleMedium from the typography local.
            Texts.text(contentDescription, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
            LayoutPolicy menuBoxPolicy = BoxPolicies.of(topStart, false);
            int menuBoxHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap menuBoxLocals = composer.currentLocals();
            UiModifier menuBoxMaterialized = ComposeUtil.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, menuBoxPolicy);
            NodeUpdater.set(composer, setCompositionLocals, menuBoxLocals);
            KeyHashes.apply(menuBoxHash, composer, setCompositeKeyHash, composer, keyHashApplier);
            NodeUpdater.set(composer, setModifier, menuBoxMaterialized);
            // Remembered slots are positional, so the order of rememberedValue calls must be the
            // same on every pass. openMenu is built only when the slot is empty and is then
            // reused, keeping the menuOpen it first captured.
            Object openMenu = composer.rememberedValue();
            MutableStateHolder menuOpen = this.menuOpen;
            Object empty = Composer.Empty;
            if (openMenu == empty) {
                openMenu = new StateLambdas(menuOpen, (byte) 13);
                composer.updateRememberedValue(openMenu);
            }
            Action openMenuAction = (Action) openMenu;
            UserMotorcycle motorcycle = this.motorcycle;
            // The third argument is true only when the motorcycle id is non-null. motorcycle
            // itself must be non-null here or this call throws.
            IconButtons.iconButton(openMenuAction, null, motorcycle.getId() != null, null, null, IconContents.menuIcon, composer, 1572870, 58);
            String menuTitle = StringResources.get(composer, R.string.motorcycle_menu_title);
            // Two entries in fixed order, edit then delete, each with a label from string
            // resources, an icon, a colour and a click action.
            MenuItem[] menuItems = new MenuItem[2];
            String editLabel = StringResources.get(composer, R.string.action_edit);
            VectorIcon editIcon = EditIcons.edit();
            // Edit uses a fixed colour literal, whereas delete takes the error colour from the
            // theme's colour local.
            long editColorValue = ComposeUtil.colorOf(4294951175L);
            ColorValue editColor = new ColorValue(editColorValue);
            Action onEditClick = this.onEditClick;
            menuItems[0] = new MenuItem(editLabel, editIcon, editColor, onEditClick);
            String deleteLabel = StringResources.get(composer, R.string.action_delete);
            VectorIcon deleteIcon = DeleteIcons.delete();
            long deleteColorValue = ((ColorPalette) composer.consume(ColorLocals.localColors)).error;
            ColorValue deleteColor = new ColorValue(deleteColorValue);
            Action onDeleteClick = this.onDeleteClick;
            menuItems[1] = new MenuItem(deleteLabel, deleteIcon, deleteColor, onDeleteClick);
            List menuItemList = Helpers.listOf(menuItems);
            // menuOpen drives both whether the menu is open and the two remembered open and
            // dismiss actions.
            boolean menuExpanded = (Boolean) menuOpen.getValue();
            Object dismissMenu = composer.rememberedValue();
            if (dismissMenu == empty) {
                dismissMenu = new StateLambdas(menuOpen, (byte) 14);
                composer.updateRememberedValue(dismissMenu);
            }
            // menuExpanded is read on this pass and decides whether the menu with these two items
            // is shown. The remembered dismiss action is passed alongside it.
            ActionMenus.show(menuTitle, menuItemList, menuExpanded, (Action) dismissMenu, composer, 3072);
            // Closes the menu box, then the title row, in reverse of the order they were opened.
            composer.end(true);
            composer.end(true);
            String secondaryText = this.secondaryText;
            // Blank secondary text gets an empty keyed group, so no text node is emitted.
            if (!StringUtil.isBlank(secondaryText)) {
                composer.startReplaceGroup(-67328838);
                Texts.text(secondaryText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(typographyKey)).bodyMedium, composer, 0, 0, 131070);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-67220245);
                composer.end(false);
            }
            String licensePlate = motorcycle.getLicensePlate();
            // A null plate skips the whole block, including the divider, the tax due row and the
            // toggle. The column then ends after the secondary text.
            if (licensePlate == null) {
                composer.startReplaceGroup(-66928164);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-66928163);
                RoundedShape plateShape = RoundedShapes.of(8.0F);
                // The plate is a white rounded card: clipped to a shape with corner size 8, filled
                // white, given a black border of 2, then padded by 16 and 10.
                UiModifier plateBackground = Backgrounds.background(Drawing.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), plateShape), ColorValue.WHITE, Backgrounds.RECTANGLE);
                long black = ColorValue.BLACK;
                SolidBrush borderBrush = new SolidBrush(black);
                UiModifier plateModifier = Paddings.paddingSymmetric(plateBackground.then(new BorderModifier(2.0F, borderBrush, plateShape)), 16.0F, 10.0F);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                AlignLambdas plateSpacingAlignment = new AlignLambdas((byte) 1);
                // Plate content is centred horizontally, with 4 between children.
                ColumnMeasurePolicy platePolicy = Columns.policy(new SpacedArrangement(4.0F, plateSpacingAlignment), centerHorizontally, composer, 54);
                int plateHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap plateLocals = composer.currentLocals();
                UiModifier plateMaterialized = ComposeUtil.materialize(composer, plateModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, platePolicy);
                NodeUpdater.set(composer, setCompositionLocals, plateLocals);
                KeyHashes.apply(plateHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                NodeUpdater.set(composer, setModifier, plateMaterialized);
                // Split the trimmed plate on whitespace and drop empty parts
                String trimmedPlate = StringUtil.trim(licensePlate).toString();
                Pattern pattern = Pattern.compile("\\s+");
                StringUtil.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(trimmedPlate);
                Iterable parts;
                // Example: ' B 1234 XYZ ' trims to 'B 1234 XYZ', and the two single-space matches
                // split it into B, 1234 and XYZ. With no whitespace at all, the whole trimmed
                // string is the only part.
                if (!matcher.find()) {
                    parts = Helpers.listOfSingle(trimmedPlate.toString());
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int from = 0;
                    do {
                        pieces.add(trimmedPlate.subSequence(from, matcher.start()).toString());
                        from = matcher.end();
                    } while (matcher.find());
                    // The text after the last match is added once the loop ends, so N matches
                    // always give N+1 parts.
                    pieces.add(trimmedPlate.subSequence(from, trimmedPlate.length()).toString());
                    parts = pieces;
                }
                // An empty trimmed plate gives one empty part, which this filter drops, leaving
                // zero words.
                ArrayList words = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        words.add(part);
                    }
                }
                // The outer plate parts use headlineMedium, and the middle part uses displaySmall.
                TextStyleSpec plateEdgeStyle = ThemeAccess.typography(composer).headlineMedium;
                TextStyleSpec plateMiddleStyle = ThemeAccess.typography(composer).displaySmall;
                int wordCount = words.size();
                MutableStateHolder detailsExpanded = this.detailsExpanded;
                // textColor is assigned in both branches below. The divider and the tax due row rely
                // on it.
                long textColor;
                // Three or more words split into first, middle and last. 'B 12 34 XYZ' gives
                // region B, number '12 34' joined with single spaces, and suffix XYZ. With exactly
                // three words the middle is one word. Fewer than three words take the else branch.
                if (wordCount >= 3) {
                    composer.startReplaceGroup(-992347697);
                    String regionCode = (String) ListUtil.first(words);
                    String number = ListUtil.joinToString(words.subList(1, words.size() - 1), " ", null, null, null, 62);
                    String suffix = (String) ListUtil.last(words);
                    UiModifier partsRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                    RowMeasurePolicy partsRowPolicy = Rows.policy(start, centerVertically, composer, 48);
                    int partsRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap partsRowLocals = composer.currentLocals();
                    UiModifier partsRowMaterialized = ComposeUtil.materialize(composer, partsRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, partsRowPolicy);
                    NodeUpdater.set(composer, setCompositionLocals, partsRowLocals);
                    KeyHashes.apply(partsRowHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                    NodeUpdater.set(composer, setModifier, partsRowMaterialized);
                    // Region and suffix each sit in a box given the same SizedSpec, one aligned
                    // centre-start and the other centre-end, with the number text between them.
                    SizedSpec regionWeight = new SizedSpec(1.0F, true);
                    LayoutPolicy regionPolicy = BoxPolicies.of(Alignments.centerStart, false);
                    int regionHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap regionLocals = composer.currentLocals();
                    UiModifier regionMaterialized = ComposeUtil.materialize(composer, regionWeight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, regionPolicy);
                    NodeUpdater.set(composer, setCompositionLocals, regionLocals);
                    KeyHashes.apply(regionHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                    NodeUpdater.set(composer, setModifier, regionMaterialized);
                    // Each plate part is chosen separately between its raw text and Helpers.mask,
                    // always based on detailsExpanded.
                    String regionText = Helpers.isOn(detailsExpanded) ? regionCode : Helpers.mask(regionCode);
                    textColor = ColorValue.BLACK;
                    Texts.text(regionText, null, textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, plateEdgeStyle, composer, 384, 24960, 110586);
                    // Closes the region box, so the number text is placed directly in the parts
                    // row.
                    composer.end(true);
                    Texts.text(((Boolean) detailsExpanded.getValue()).booleanValue() ? number : Helpers.mask(number), null, textColor, 0L, null, 0L, null, null,
                            0L, 2, false, 1, 0, plateMiddleStyle, composer, 384, 24960, 110586);
                    SizedSpec suffixWeight = new SizedSpec(1.0F, true);
                    LayoutPolicy suffixPolicy = BoxPolicies.of(Alignments.centerEnd, false);
                    int suffixHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap suffixLocals = composer.currentLocals();
                    UiModifier suffixMaterialized = ComposeUtil.materialize(composer, suffixWeight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, suffixPolicy);
                    NodeUpdater.set(composer, setCompositionLocals, suffixLocals);
                    KeyHashes.apply(suffixHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                    NodeUpdater.set(composer, setModifier, suffixMaterialized);
                    Texts.text(((Boolean) detailsExpanded.getValue()).booleanValue() ? suffix : Helpers.mask(suffix), null, textColor, 0L, null, 0L, null, null,
                            0L, 2, false, 1, 0, plateEdgeStyle, composer, 384, 24960, 110586);
                    // Closes the suffix box, then the parts row, then this branch's replace group.
                    composer.end(true);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-989943647);
                    // Below three words, the licensePlate string is shown whole and untrimmed, not
                    // the split words.
                    String plateText = Helpers.isOn(detailsExpanded) ? licensePlate : Helpers.mask(licensePlate);
                    textColor = ColorValue.BLACK;
                    Texts.text(plateText, null, textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, plateEdgeStyle, composer, 384, 24960, 110586);
                    composer.end(false);
                }
                // Divider of thickness 2 in textColor, which is black whichever branch ran.
                Drawing.divider(null, 2.0F, textColor, composer, 432, 1);
                UiModifier taxDueRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                // The tax due row centres its content both horizontally and vertically.
                RowMeasurePolicy taxDueRowPolicy = Rows.policy(Arrangements.center, centerVertically, composer, 54);
                int taxDueRowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap taxDueRowLocals = composer.currentLocals();
                UiModifier taxDueRowMaterialized = ComposeUtil.materialize(composer, taxDueRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, taxDueRowPolicy);
                NodeUpdater.set(composer, setCompositionLocals, taxDueRowLocals);
                KeyHashes.apply(taxDueRowHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                NodeUpdater.set(composer, setModifier, taxDueRowMaterialized);
                TaxDueDate taxDueDate = this.taxDueDate;
                String taxDueMonth;
                String taxDueYear;
                // A null taxDueDate leaves both fields null, which sends it to the dash branch.
                if (taxDueDate != null) {
                    taxDueMonth = taxDueDate.month;
                    taxDueYear = taxDueDate.year;
                } else {
                    taxDueMonth = null;
                    taxDueYear = null;
                }
                // Both tax due fields must be non-null. A null taxDueDate or either null field shows "-".
                if (taxDueMonth != null && taxDueYear != null) {
                    composer.startReplaceGroup(-1704905073);
                    // Shown in order: month, separator, year. Month and year are masked unless
                    // detailsExpanded is on; the separator never is.
                    Texts.text(!Helpers.isOn(detailsExpanded) ? Helpers.mask(taxDueMonth) : taxDueMonth, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ThemeAccess.typography(composer).headlineSmall, composer, 384, 0, 131066);
                    TextStyleSpec separatorStyle = ThemeAccess.typography(composer).bodySmall;
                    // The separator glyph gets 4 of padding along one axis and the bodySmall
                    // style.
                    Texts.text("\u25cf", Paddings.paddingSymmetricDefault(base, 4.0F, 0.0F, 2), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, separatorStyle, composer,
                            438, 0, 131064);
                    Texts.text(!((Boolean) detailsExpanded.getValue()).booleanValue() ? Helpers.mask(taxDueYear) : taxDueYear, null, textColor, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).headlineSmall, composer, 384, 0, 131066);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1703850577);
                    Texts.text("-", null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).headlineSmall, composer, 390, 0, 131066);
                    composer.end(false);
                }
                // These calls close the tax due row, then the plate column.
                composer.end(true);
                composer.end(true);
                // Toggle row, placed under the plate column and aligned to the end.
                UiModifier toggleRowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
                RowMeasurePolicy toggleRowPolicy = Rows.policy(Arrangements.end, centerVertically, composer, 54);
                int toggleRowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap toggleRowLocals = composer.currentLocals();
                UiModifier toggleRowMaterialized = ComposeUtil.materialize(composer, toggleRowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, toggleRowPolicy);
                NodeUpdater.set(composer, setCompositionLocals, toggleRowLocals);
                KeyHashes.apply(toggleRowHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                NodeUpdater.set(composer, setModifier, toggleRowMaterialized);
                // The label follows detailsExpanded: the first string when on, the second when
                // off. It is coloured with the theme's primary colour.
                String toggleLabel = Helpers.isOn(detailsExpanded) ? "Sembunyikan" : "Lihat";
                TextStyleSpec toggleStyle = ThemeAccess.typography(composer).bodySmall;
                Texts.text(toggleLabel, null, ((ColorPalette) composer.consume(ColorLocals.localColors)).primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, toggleStyle, composer, 0, 0,
                        131066);
                // Unlike the open and dismiss actions, this action is rebuilt whenever
                // composer.changed reports a different detailsExpanded, so a new holder passed to
                // the card gets a fresh action.
                boolean stateChanged = composer.changed(detailsExpanded);
                Object toggle = composer.rememberedValue();
                if (stateChanged || toggle == empty) {
                    toggle = new StateLambdas(detailsExpanded, (byte) 15);
                    composer.updateRememberedValue(toggle);
                }
                // Size 40. Its icon content is a remembered lambda keyed -1208269001 and built
                // from detailsExpanded.
                IconButtons.iconButton((Action) toggle, androidx.compose.foundation.layout.SizeKt.size(base, 40.0F), false, null, null,
                        ComposableLambdas.remember(-1208269001, new StateContentLambdas(detailsExpanded, (byte) 9), composer), composer, 1572912, 60);
                // Closes the toggle row, then the plate's replace group.
                composer.end(true);
                composer.end(false);
            }
            // Closes the text column, then the card row.
            composer.end(true);
            composer.end(true);
            // The image box is added inside the root box after the row, so it draws on top of the
            // row in the space the spacer left.
            if (imageUrl == null) {
                composer.startReplaceGroup(2031051424);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2031051425);
                // matchParentSize gives this box the root box's size, which the row determines, so
                // the image's height follows the card.
                UiModifier imageBoxModifier = BoxScopeImpl.INSTANCE.matchParentSize(base);
                LayoutPolicy imageBoxPolicy = BoxPolicies.of(topStart, false);
                int imageBoxHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap imageBoxLocals = composer.currentLocals();
                UiModifier imageBoxMaterialized = ComposeUtil.materialize(composer, imageBoxModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, imageBoxPolicy);
                NodeUpdater.set(composer, setCompositionLocals, imageBoxLocals);
                KeyHashes.apply(imageBoxHash, composer, setCompositeKeyHash, composer, keyHashApplier);
                NodeUpdater.set(composer, setModifier, imageBoxMaterialized);
                // Loads imageUrl at 128 wide and full height, cropped to fill, with
                // contentDescription as its description.
                Images.async(imageUrl, contentDescription,
                        androidx.compose.foundation.layout.SizeKt.width(base, 128.0F).then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxHeight),
                        ContentScales.CROP, null, null, composer, 3456, 48);
                composer.end(true);
                composer.end(false);
            }
            // Closes the root box.
            composer.end(true);
        } else {
            // Skipped pass: the composer moves past this group and keeps what it emitted last
            // time.
            composer.skipToGroupEnd();
        }
        // Kotlin Unit is returned on both the composed and the skipped path.
        return kotlin.Unit.INSTANCE;
    }
}
