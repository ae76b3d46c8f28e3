/*
 * Implements a three-argument content renderer whose behavior is chosen by kind. Kind 0 draws a
 * notification row with a status dot, title, body, relative time and an icon button. Kind 1 draws
 * a full-width toggle. Kind 2 builds and returns a scroll modifier. Any other kind draws a ticket
 * action button. target, payload and flag hold each kind's inputs and are cast back in invoke; the
 * UI branches return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.LayoutNode;

import id.evnovik.mobile.shared.api.Notification;
import id.evnovik.mobile.shared.api.Ticket;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class NotificationLambda implements ContentRenderer {
    /**
     * Chooses the branch in invoke. The two typed constructors fix it at 2 and 3, and the general
     * one takes any value.
     */
    public final byte kind;
    /**
     * Means row selected for kind 0, delete dialog shown for 1, swipe allowed for 2, and loading
     * for 3.
     */
    public final boolean flag;
    /**
     * Holds the click callback for kinds 0 and 3, the first state holder for 1, and the scroller
     * position for 2.
     */
    public final Object target;
    /**
     * Holds the notification for kind 0, the second state holder for 1, the interaction holder for
     * 2, and the ticket for 3.
     */
    public final Object payload;

    public NotificationLambda(ScrollerPosition position, boolean enabled, InteractionHolder interactions) {
        this.kind = 2;
        this.target = position;
        this.flag = enabled;
        this.payload = interactions;
    }


    public NotificationLambda(byte kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Kind 3 has no case of its own; the default branch handles it.
     */
    public NotificationLambda(Ticket ticket, boolean flag, Callback onClick) {
        this.kind = 3;
        this.payload = ticket;
        this.flag = flag;
        this.target = onClick;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changed) {
        switch (this.kind) {
            case 0: {
                Callback content = (Callback) this.target;
                Notification notification = (Notification) this.payload;
                boolean selected = this.flag;
                SpecHolder scope = (SpecHolder) receiver;
                ComposeScope scopeComposer = (ComposeScope) composerArg;
                int flags = (int) changed;

                // getClass acts as a null check and throws NullPointerException when the receiver
                // is null.
                scope.getClass();
                UiComposer composer = (UiComposer) scopeComposer;
                // shouldExecute receives bit 0 of the flags and whether bits 0 and 4 differ from
                // the value 16. When it returns false, the whole row is skipped.
                if (!composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier root = Modifier.INSTANCE;
                    // The row fills the full width with 16 units of padding on every side, and its
                    // children are 12 units apart.
                    ImageSpec rowModifier = Paddings.paddingAll(SizeKt.fillMaxWidth(root, 1.0F), 16.0F);
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(
                            new SpacedArrangement(12.0F, new AlignmentResolver((byte) 1)),
                            Alignments.ROW_ALIGNMENT, composer, 54);
                    // The compound key hash and current locals are captured before the node exists
                    // and are written to it just after creation.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    ImageSpec rowMaterialized = FlowConverter.materialize(composer, rowModifier);
                    UiNodeContract companion = UiNodeContract.COMPANION;
                    companion.getClass();

                    NodeFactory factory = LayoutNode.NODE_FACTORY;
                    // A reusable node is created only while the composer is inserting and reused
                    // otherwise. The setters then apply the measure policy, locals, key hash
                    // (followed by its initializer) and modifier, in that order.
                    composer.startReusableNode();

                    if (composer.inserting) composer.createNode(factory);
                    else composer.useNode();

                    NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.setValue(composer, setPolicy, rowPolicy);

                    NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                    NodeUpdater.setValue(composer, setLocals, locals);

                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    NodeUpdater.setValue(composer, setKeyHash, hashCode);

                    NodeInitializer keyHashInit = UiNodeSetters.KEY_HASH_INIT;
                    NodeUpdater.runInit(composer, keyHashInit);

                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdater.setValue(composer, setModifier, rowMaterialized);

                    // The dot is an 8-unit square, moved by 6 units of padding on one side.
                    ImageSpec dotModifier = SizeKt.size(Paddings.paddingSides(root, 0.0F, 6.0F, 0.0F, 0.0F, 13), 8.0F);
                    long bg;
                    // A selected row takes the palette's primary color and an unselected one takes
                    // black. Each branch opens its own replace group with a different key, so
                    // switching selection replaces the group rather than reusing the other
                    // branch's slots.
                    if (selected) {
                        composer.startReplaceGroup(-2076997897);
                        bg = ((ColorPalette) composer.consume(PaletteLocal.LOCAL)).primary;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-2076997285);
                        composer.end(false);
                        bg = ColorBlack.COLOR;
                    }
                    ImageSpec dot = dotModifier;
                    ImageSpec dotBase = dot;
                    ImageSpec dotBackground = Backgrounds.background(dotBase, bg, Shapes.ROUND);
                    // The dot is a spacer with a round background, so it draws only color.
                    Spacers.spacer(dotBackground, composer, 0);

                    // Weight 1 with fill true lets the text column take the width left after the
                    // dot and the button; its lines are 4 units apart.
                    SizedSpec weight = new SizedSpec(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(
                            new SpacedArrangement(4.0F, new AlignmentResolver((byte) 1)),
                            Alignments.COLUMN_ALIGNMENT, composer, 6);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocals();
                    ImageSpec columnMaterialized = FlowConverter.materialize(composer, weight);

                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(factory);
                    else composer.useNode();
                    NodeUpdater.setValue(composer, setPolicy, columnPolicy);
                    NodeUpdater.setValue(composer, setLocals, columnLocals);
                    // Performs the same key-hash and initializer steps as the row, through one
                    // helper.
                    ComposeHelpers.setKeyHash(hashCode1, composer, setKeyHash, composer, keyHashInit);
                    NodeUpdater.setValue(composer, setModifier, columnMaterialized);

                    String title = notification.getTitle();
                    String title2 = title;
                    // A null title falls back to the default title string resource. A present
                    // title still opens an empty replace group so both branches keep a group in
                    // the same position.
                    if (title2 == null) {
                        String title1 = ComposeHelpers.stringResourceInGroup(composer, 1001146728, R.string.notification_default_title, composer, false);
                        title2 = title1;

                    } else {
                        composer.startReplaceGroup(1001146046);
                        composer.end(false);
                    }

                    CompositionKey stylesKey = ThemeKey.LOCAL;
                    TextStyleSpec titleStyle = ((ThemeValues) composer.consume(stylesKey)).titleStyle;
                    // The title uses the theme's title style and is bold only when the row is
                    // selected.
                    Text.render(
                            title2,
                            null,
                            0L,
                            0L,
                            selected ? FontWeightSpec.BOLD : FontWeightSpec.NORMAL,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            titleStyle,
                            composer,
                            0,
                            0,
                            131006
                    );

                    String body = notification.getBody();
                    String subtitle2 = body;
                    // The body line is drawn only when it is non-null and not blank; blank text
                    // such as "  " is dropped.
                    boolean isBodyNotEmpty = !(subtitle2 == null || Texts.isBlank(subtitle2));

                    if (isBodyNotEmpty) {
                        composer.startReplaceGroup(971063318);
                        Text.render(
                                subtitle2,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                ((ThemeValues) composer.consume(stylesKey)).bodyStyle,
                                composer,
                                0,
                                0,
                                131070
                        );
                        composer.end(false);

                    } else {
                        composer.startReplaceGroup(971063317);
                        composer.end(false);
                    }

                    String createdAt = notification.getCreatedAt();
                    String subtitle = createdAt;

                    TimeZone zone = DateParsing.ZONE;
                    // delta starts as the current time and becomes the time since creation once a
                    // timestamp parses.
                    long delta = System.currentTimeMillis();
                    String result = "";
                    // A null timestamp leaves result empty, which skips parsing so no time line
                    // appears. A present one is trimmed first.
                    if (subtitle != null) {
                        String query = Texts.trim(subtitle).toString();
                        result = query;
                    }

                    // Relative age of the notification, or the full date when it lies in the future
                    String relative = null;
                    if (result.length() != 0) {
                        Long parsed = DateParsing.parseMillis(result);
                        // A timestamp that does not parse leaves relative null, and the caption
                        // below is not drawn.
                        if (parsed != null) {
                            long createdMillis = parsed;
                            delta -= createdMillis;
                            // A creation time in the future shows as a full date in the default
                            // locale and time zone instead of an age.
                            if (delta < 0L) {
                                DateFormat formatter = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
                                TimeZone timeZone = TimeZone.getDefault();
                                formatter.setTimeZone(timeZone);
                                relative = formatter.format(new Date(createdMillis));
                                relative.getClass();
                            } else {
                                // All units come from the same millisecond count by integer
                                // division. For example, 5,400,000 ms gives 90 minutes and 1 hour,
                                // so the hours branch is used with count 1.
                                long minutes = delta / 60000L;
                                long hours = delta / 3600000L;
                                long days = delta / 86400000L;
                                if (minutes < 1L) {
                                    Object[] args = new Object[0];
                                    // Under one minute, meaning less than 60,000 ms, shows the
                                    // just-now string. Each branch requires the application
                                    // context; when it is null, throwUninitialized is called and
                                    // throw null follows, so the method never continues without
                                    // it.
                                    Context context = AppContextHolder.appContext;
                                    if (context != null) {
                                        relative = ComposeHelpers.formatString(args, 0, context, R.string.time_just_now);
                                    } else {
                                        AppStatics.throwUninitialized("appContext");
                                        throw null;
                                    }
                                } else {
                                    Context context = AppContextHolder.appContext;
                                    if (minutes < 60L) {
                                        int count = (int) minutes;
                                        if (context != null) {
                                            relative = context.getResources().getQuantityString(R.plurals.time_minutes_ago, count, new Object[]{Integer.valueOf(count)});
                                            relative.getClass();
                                        } else {
                                            AppStatics.throwUninitialized("appContext");
                                            throw null;
                                        }
                                    } else if (hours < 24L) {
                                        int count = (int) hours;
                                        if (context != null) {
                                            relative = context.getResources().getQuantityString(R.plurals.time_hours_ago, count, new Object[]{Integer.valueOf(count)});
                                            relative.getClass();
                                        } else {
                                            AppStatics.throwUninitialized("appContext");
                                            throw null;
                                        }
                                    } else if (days < 7L) {
                                        int count = (int) days;
                                        if (context != null) {
                                            relative = context.getResources().getQuantityString(R.plurals.time_days_ago, count, new Object[]{Integer.valueOf(count)});
                                            relative.getClass();
                                        } else {
                                            AppStatics.throwUninitialized("appContext");
                                            throw null;
                                        }
                                    } else if (days < 30L) {
                                        // From 7 to 29 days the count is in whole weeks: 20 days
                                        // gives 2.
                                        int count = (int) (days / 7L);
                                        if (context != null) {
                                            relative = context.getResources().getQuantityString(R.plurals.time_weeks_ago, count, new Object[]{Integer.valueOf(count)});
                                            relative.getClass();
                                        } else {
                                            AppStatics.throwUninitialized("appContext");
                                            throw null;
                                        }
                                    } else if (days < 365L) {
                                        // From 30 to 364 days the count is in 30-day months: 45
                                        // days gives 1, and 360 days gives 12.
                                        int count = (int) (days / 30L);
                                        if (context != null) {
                                            relative = context.getResources().getQuantityString(R.plurals.time_months_ago, count, new Object[]{Integer.valueOf(count)});
                                            relative.getClass();
                                        } else {
                                            AppStatics.throwUninitialized("appContext");
                                            throw null;
                                        }
                                    } else {
                                        // From 365 days on, the count is in 365-day years: 800
                                        // days gives 2.
                                        int count = (int) (days / 365L);
                                        if (context != null) {
                                            relative = context.getResources().getQuantityString(R.plurals.time_years_ago, count, new Object[]{Integer.valueOf(count)});
                                            relative.getClass();
                                        } else {
                                            AppStatics.throwUninitialized("appContext");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    String subtitle3 = relative;

                    // The caption line is drawn only when an age or date was computed.
                    if (subtitle3 != null) {
                        composer.startReplaceGroup(971237383);
                        Text.render(
                                subtitle3,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                ((ThemeValues) composer.consume(stylesKey)).captionStyle,
                                composer,
                                0,
                                0,
                                131070
                        );
                        composer.end(false);

                    } else {
                        composer.startReplaceGroup(971237382);
                        composer.end(false);
                    }

                    // Closes the column node before the button, so the button becomes the row's
                    // last child.
                    composer.end(true);
                    // Draws the trailing icon button with the stored callback as its action.
                    Buttons.iconButton(
                            content,
                            null,
                            false,
                            null,
                            null,
                            AppStatics.ICON_CONTENT,
                            composer,
                            1572864,
                            62
                    );

                    // Closes the row node opened at the start of this branch.
                    composer.end(true);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                MutableStateHolder firstState = (MutableStateHolder) this.target;
                MutableStateHolder secondState = (MutableStateHolder) this.payload;
                boolean showDeleteDialog = this.flag;
                ItemScope scope = (ItemScope) receiver;
                ComposeScope scopeComposer = (ComposeScope) composerArg;
                int flags = (int) changed;

                scope.getClass();
                UiComposer composer = (UiComposer) scopeComposer;

                // Follows the same skip rule as kind 0.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 0x10)) {
                    // The callback over both state holders is created on first composition only
                    // and reused afterwards.
                    Object tmp = composer.rememberedValue();
                    if (tmp == Composer.Empty) {
                        tmp = new TwoStateCallback(firstState, secondState, (byte) 1);
                        composer.updateRememberedValue(tmp);
                    }

                    Callback content = (Callback) tmp;
                    ImageSpec fullWidth = SizeKt.fillMaxWidth(Modifier.INSTANCE, 1.0F);
                    ToggleStyle defaults = ToggleDefaults.INSTANCE;
                    // The toggle is disabled while the delete dialog is shown and uses the palette
                    // outline color. Its icon content also receives showDeleteDialog.
                    ToggleControls.toggle(
                            content,
                            fullWidth,
                            !showDeleteDialog,
                            null,
                            ToggleDefaults.colors(((ColorPalette) composer.consume(PaletteLocal.LOCAL)).outline, composer),
                            null,
                            AppContextHolder.lambda(1471445564, new IconContent((byte) 6, showDeleteDialog), composer),
                            composer,
                            805306422,
                            488
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ScrollerPosition position = (ScrollerPosition) this.target;
                MutableStateHolder orientation = position.orientation;
                InteractionHolder interactions = (InteractionHolder) this.payload;
                boolean canSwipe = this.flag;
                ImageSpec receivers = (ImageSpec) receiver;
                ComposeScope scopeComposer = (ComposeScope) composerArg;
                ((Integer) changed).getClass();

                UiComposer composer = (UiComposer) scopeComposer;
                // A single replace group wraps the building of the modifier, and it is closed
                // before the modifier is returned.
                composer.startReplaceGroup(-2137546592);
                boolean rtl = composer.consume(CompositionLocals.LAYOUT_DIRECTION) == Direction.Rtl;

                boolean vertical = (ScrollAxis) orientation.getValue() == ScrollAxis.Vertical;
                // Vertical scrolling is always reversed. Horizontal scrolling is reversed in
                // left-to-right layouts and not in right-to-left ones.
                boolean reverseDirection = vertical || !rtl;
                boolean changedPosition = composer.changed(position);
                Object tmp = composer.rememberedValue();

                // The delta handler is rebuilt whenever the position object changes, so it never
                // refers to an old position.
                if (changedPosition || tmp == Composer.Empty) {
                    PositionLambda deltaHandler = new PositionLambda(position, (byte) 20);
                    composer.updateRememberedValue(deltaHandler);
                    tmp = deltaHandler;
                }

                MutableStateHolder scrollState = StateHolder2.rememberScrollable((ValueCallback) tmp, composer);
                Object handlerObject = composer.rememberedValue();
                // The scrollable implementation around the scroll state is created once and kept
                // for later compositions.
                if (handlerObject == Composer.Empty) {
                    StateWrapperLambda wrapper = new StateWrapperLambda(scrollState, (byte) 10);
                    ScrollableImpl scrollable = new ScrollableImpl(wrapper);
                    composer.updateRememberedValue(scrollable);
                    handlerObject = scrollable;
                }
                ScrollHandler handler = (ScrollHandler) handlerObject;
                // The wrapper is rebuilt when either the handler or the position changes.
                boolean changedState = composer.changed(handler) | composer.changed(position);
                Object wrapped = composer.rememberedValue();
                if (changedState || wrapped == Composer.Empty) {
                    wrapped = new WrappedScroller(handler, position);
                    composer.updateRememberedValue(wrapped);
                }

                // Scrolling is enabled only when swiping is allowed and the position's maximum is
                // non-zero.
                ImageSpec result = Scrolling.scrollable((WrappedScroller) wrapped, (ScrollAxis) orientation.getValue(),
                        canSwipe && position.maximum.getFloatValue() != 0.0F, reverseDirection, interactions);

                composer.end(false);
                return result;
            }
            default: {
                Ticket ticket = (Ticket) this.payload;
                Callback onClick = (Callback) this.target;
                boolean loading = this.flag;

                ActionScope scope = (ActionScope) receiver;
                ComposeScope scopeComposer = (ComposeScope) composerArg;
                int flags = (int) changed;

                scope.getClass();
                UiComposer composer = (UiComposer) scopeComposer;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    boolean enabled;
                    // The action button is enabled only when a ticket is present and nothing is
                    // loading.
                    if (ticket != null && !loading) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    TicketViews.actionButton(enabled, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }


}
