/*
 * Draws the inside of a button for one of several variants, picked by the byte given at
 * construction. The compact flag swaps each variant's label for a progress indicator. render first
 * asks the composer whether the slot must run. If not, it skips to the group end. Otherwise it
 * opens a group with a key unique to that branch, emits text, image or indicator calls, and closes
 * the group. Variant 6 builds its vector icon once and keeps it in a static field shared by every
 * instance.
 */
package unnamed;

import kotlin.Unit;

public final class IconContent implements ContentRenderer {
    /**
     * Chooses the branch in render. Values 0 to 6 each have their own case, and any other byte,
     * negative ones included, takes the default branch with the submit label.
     */
    public final byte variant;
    /**
     * When true, every branch draws a progress indicator instead of its label. Variants 4 and 6
     * also drop their image or icon. Variant 4 is the only one that still shows text in this
     * state.
     */
    public final boolean $compact;
    /**
     * Starts null and is only read or written by variant 6 within this class, so the vector is
     * shared across all instances once built.
     */
    public static ImageVector deleteForeverIcon;

    public IconContent(byte variant, boolean compact) {
        this.variant = variant;
        this.$compact = compact;
    }

    @Override // unnamed.ContentRenderer
    public final Object render(Object $this$Button, Object it, Object $changed) {
        byte variant = this.variant;
        // Used only by variants 4 and 6, which size the image, spacers and gap between icon and
        // label.
        Modifier companion = Modifier.INSTANCE;
        Unit composableTargetMarker = Unit.INSTANCE;
        boolean compact = this.$compact;
        // Every case repeats the same casts, null check and shouldExecute test before choosing
        // between the compact and full content.
        switch (variant) {
            case 0:
                ScopeInfo $this$OutlinedButton = (ScopeInfo) $this$Button;
                ComposeScope $this$Row = (ComposeScope) it;
                int i = (Integer) $changed;
                // The result is unused. The call only throws NullPointerException when the scope
                // argument is null.
                $this$OutlinedButton.getClass();
                // Worked flags: with $changed = 16, i & 1 is 0 and (i & 17) != 16 is false. With
                // 17, the values are 1 and true. With 0, they are 0 and true. A false result from
                // shouldExecute emits nothing and only skips to the group end.
                if (!((Composer) $this$Row).shouldExecute(i & 1, (i & 17) != 16)) {
                    ((Composer) $this$Row).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row).startGroup(2019859468);
                    // Full state: the label is looked up through the composer, and every other
                    // Text argument is passed as a default.
                    Text.text(StringRes.stringResource((Composer) $this$Row, R.string.select_photo), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row, 0, 0, 262142);
                    ((Composer) $this$Row).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row).startGroup(2019791361);
                    // Variants 0 to 3 and the default branch use a 28 indicator, while variants 4
                    // to 6 use 20.
                    Icon.progressIndicator(null, 28.0f, false, (Composer) $this$Row, 48, 13);
                    ((Composer) $this$Row).endGroup(false);
                    break;
                }
            case 1:
                ScopeInfo $this$OutlinedButton2 = (ScopeInfo) $this$Button;
                ComposeScope $this$Row2 = (ComposeScope) it;
                int i2 = (Integer) $changed;
                $this$OutlinedButton2.getClass();
                if (!((Composer) $this$Row2).shouldExecute(i2 & 1, (i2 & 17) != 16)) {
                    ((Composer) $this$Row2).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row2).startGroup(-1977599803);
                    // Same shape as variant 0, differing only in the group keys and the string
                    // resource.
                    Text.text(StringRes.stringResource((Composer) $this$Row2, R.string.close_ticket), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row2, 0, 0, 262142);
                    ((Composer) $this$Row2).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row2).startGroup(-1977667724);
                    Icon.progressIndicator(null, 28.0f, false, (Composer) $this$Row2, 48, 13);
                    ((Composer) $this$Row2).endGroup(false);
                    break;
                }
            case 2:
                ScopeInfo $this$Button2 = (ScopeInfo) $this$Button;
                ComposeScope $this$Row3 = (ComposeScope) it;
                int i3 = (Integer) $changed;
                $this$Button2.getClass();
                if (!((Composer) $this$Row3).shouldExecute(i3 & 1, (i3 & 17) != 16)) {
                    ((Composer) $this$Row3).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row3).startGroup(-1500958264);
                    // Variants 2 and 3 draw the same action_save label and indicator, and differ
                    // only in their group keys.
                    Text.text(StringRes.stringResource((Composer) $this$Row3, R.string.action_save), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row3, 0, 0, 262142);
                    ((Composer) $this$Row3).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row3).startGroup(-1501026123);
                    Icon.progressIndicator(null, 28.0f, false, (Composer) $this$Row3, 48, 13);
                    ((Composer) $this$Row3).endGroup(false);
                    break;
                }
            case 3:
                ScopeInfo $this$Button3 = (ScopeInfo) $this$Button;
                ComposeScope $this$Row4 = (ComposeScope) it;
                int i4 = (Integer) $changed;
                $this$Button3.getClass();
                if (!((Composer) $this$Row4).shouldExecute(i4 & 1, (i4 & 17) != 16)) {
                    ((Composer) $this$Row4).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row4).startGroup(-2086564367);
                    // Keeps its own group keys, distinct from variant 2, even though the content
                    // is the same.
                    Text.text(StringRes.stringResource((Composer) $this$Row4, R.string.action_save), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row4, 0, 0, 262142);
                    ((Composer) $this$Row4).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row4).startGroup(-2086632226);
                    Icon.progressIndicator(null, 28.0f, false, (Composer) $this$Row4, 48, 13);
                    ((Composer) $this$Row4).endGroup(false);
                    break;
                }
            case 4:
                ScopeInfo $this$Button4 = (ScopeInfo) $this$Button;
                ComposeScope $this$Row5 = (ComposeScope) it;
                int i5 = (Integer) $changed;
                $this$Button4.getClass();
                if (!((Composer) $this$Row5).shouldExecute(i5 & 1, (i5 & 17) != 16)) {
                    ((Composer) $this$Row5).skipToGroupEnd();
                    break;
                } else {
                    // The label is chosen inside the groups but drawn once after them, so the Text
                    // call sits at the same position whichever state ran.
                    String text;
                    if (!compact) {
                        ((Composer) $this$Row5).startGroup(1456303618);
                        // Full state: a 20 by 20 drawable image, then a 12 spacer, then the
                        // sign-in label below.
                        Image.image(Icon.painterResource((Composer) $this$Row5, R.drawable.ic_google), null, androidx.compose.foundation.layout.SizeKt.size(companion, 20.0f), null, null, 0.0f, (Composer) $this$Row5, 440);
                        Spacer.spacer((Composer) $this$Row5, androidx.compose.foundation.layout.SizeKt.size(companion, 12.0f));
                        ((Composer) $this$Row5).endGroup(false);
                        ((Composer) $this$Row5).startGroup(1456781514);
                        text = StringRes.stringResource((Composer) $this$Row5, R.string.sign_in_with_google);
                        ((Composer) $this$Row5).endGroup(false);
                    } else {
                        ((Composer) $this$Row5).startGroup(1456174007);
                        // Compact state mirrors the full layout: a 20 indicator and the same 12
                        // spacer, so the text keeps its offset.
                        Icon.progressIndicator(null, 20.0f, false, (Composer) $this$Row5, 48, 13);
                        Spacer.spacer((Composer) $this$Row5, androidx.compose.foundation.layout.SizeKt.size(companion, 12.0f));
                        ((Composer) $this$Row5).endGroup(false);
                        ((Composer) $this$Row5).startGroup(1456685011);
                        text = StringRes.stringResource((Composer) $this$Row5, R.string.signing_in);
                        ((Composer) $this$Row5).endGroup(false);
                    }
                    Text.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row5, 0, 0, 262142);
                    break;
                }
            case 5:
                ScopeInfo $this$FilledButton = (ScopeInfo) $this$Button;
                ComposeScope $this$Row6 = (ComposeScope) it;
                int i6 = (Integer) $changed;
                $this$FilledButton.getClass();
                if (!((Composer) $this$Row6).shouldExecute(i6 & 1, (i6 & 17) != 16)) {
                    ((Composer) $this$Row6).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row6).startGroup(-268234587);
                    Text.text(StringRes.stringResource((Composer) $this$Row6, R.string.delete_account), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row6, 0, 0, 262142);
                    ((Composer) $this$Row6).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row6).startGroup(-268318380);
                    // Variant 5 has only the label or a 20 indicator, with no icon.
                    Icon.progressIndicator(null, 20.0f, false, (Composer) $this$Row6, 48, 13);
                    ((Composer) $this$Row6).endGroup(false);
                    break;
                }
            case 6:
                ScopeInfo $this$FilledButton2 = (ScopeInfo) $this$Button;
                ComposeScope $this$Row7 = (ComposeScope) it;
                int i7 = (Integer) $changed;
                $this$FilledButton2.getClass();
                if (!((Composer) $this$Row7).shouldExecute(i7 & 1, (i7 & 17) != 16)) {
                    ((Composer) $this$Row7).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row7).startGroup(1398697406);
                    // The vector is built on first use and stored in deleteForeverIcon.
                    // Later renders reuse it without rebuilding.
                    ImageVector imageVector = deleteForeverIcon;
                    // Build the icon once and cache it
                    if (imageVector == null) {
                        // Names the vector and gives a 24 by 24 size and viewport, with remaining
                        // options left at their defaults.
                        ImageVectorBuilder imageVectorBuilderB = new ImageVectorBuilder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = Defaults.pathFillType;
                        // The three subpaths below are filled with this solid black colour.
                        SolidColor solidColor = new SolidColor(ColorBlack.value);
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        // The first closed subpath traces (6,19) → curve to (8,21) → (16,21) →
                        // curve to (18,19) → (18,7) → (6,7) → down 12 to (6,19).
                        pathBuilder.moveTo(6.0f, 19.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(18.0f, 7.0f);
                        pathBuilder.lineTo(6.0f, 7.0f);
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.close();
                        // The second subpath is an X outline centred on (12,14). It runs
                        // (8.46,11.88) → (9.87,10.47) → (12,12.59) → (14.12,10.47) → (15.53,11.88)
                        // → (13.41,14) → (15.53,16.12) → (14.12,17.53) → (12,15.41) → (9.88,17.53)
                        // → (8.47,16.12) → (10.59,14) → back to (8.46,11.88).
                        pathBuilder.moveTo(8.46f, 11.88f);
                        pathBuilder.lineToRelative(1.41f, -1.41f);
                        pathBuilder.lineTo(12.0f, 12.59f);
                        pathBuilder.lineToRelative(2.12f, -2.12f);
                        pathBuilder.lineToRelative(1.41f, 1.41f);
                        pathBuilder.lineTo(13.41f, 14.0f);
                        pathBuilder.lineToRelative(2.12f, 2.12f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineTo(12.0f, 15.41f);
                        pathBuilder.lineToRelative(-2.12f, 2.12f);
                        pathBuilder.lineToRelative(-1.41f, -1.41f);
                        pathBuilder.lineTo(10.59f, 14.0f);
                        pathBuilder.lineToRelative(-2.13f, -2.12f);
                        pathBuilder.close();
                        // The third subpath traces (15.5,4) → (14.5,3) → (9.5,3) → (8.5,4) → (5,4)
                        // → (5,6) → (19,6) → (19,4) → close.
                        pathBuilder.moveTo(15.5f, 4.0f);
                        pathBuilder.lineToRelative(-1.0f, -1.0f);
                        pathBuilder.horizontalLineToRelative(-5.0f);
                        pathBuilder.lineToRelative(-1.0f, 1.0f);
                        pathBuilder.lineTo(5.0f, 4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.lineTo(19.0f, 4.0f);
                        pathBuilder.close();
                        // All three subpaths share one node list, so they go in as a single path
                        // with one fill.
                        ImageVectorBuilder.addPath(imageVectorBuilderB, pathBuilder.nodes, solidColor);
                        imageVector = imageVectorBuilderB.build();
                        deleteForeverIcon = imageVector;
                    }
                    // Icon, then an 8 wide spacer, then the label. The gap is narrower than the 12
                    // spacer used by variant 4.
                    IconImage.icon(imageVector, null, null, 0L, (Composer) $this$Row7, 48, 12);
                    Spacer.spacer((Composer) $this$Row7, androidx.compose.foundation.layout.SizeKt.width(companion, 8.0f));
                    Text.text(StringRes.stringResource((Composer) $this$Row7, R.string.delete_account), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row7, 0, 0, 262142);
                    ((Composer) $this$Row7).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row7).startGroup(1398616992);
                    // Compact state skips the icon entirely, so the cache is neither read nor
                    // filled here.
                    Icon.progressIndicator(null, 20.0f, false, (Composer) $this$Row7, 48, 13);
                    ((Composer) $this$Row7).endGroup(false);
                    break;
                }
            // Reached for every byte other than 0 to 6. It shows the submit label or a 28
            // indicator.
            default:
                ScopeInfo $this$Button5 = (ScopeInfo) $this$Button;
                ComposeScope $this$Row8 = (ComposeScope) it;
                int i8 = (Integer) $changed;
                $this$Button5.getClass();
                if (!((Composer) $this$Row8).shouldExecute(i8 & 1, (i8 & 17) != 16)) {
                    ((Composer) $this$Row8).skipToGroupEnd();
                    break;
                } else if (!compact) {
                    ((Composer) $this$Row8).startGroup(853074812);
                    Text.text(StringRes.stringResource((Composer) $this$Row8, R.string.action_submit), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Row8, 0, 0, 262142);
                    ((Composer) $this$Row8).endGroup(false);
                    break;
                } else {
                    ((Composer) $this$Row8).startGroup(853006922);
                    Icon.progressIndicator(null, 28.0f, false, (Composer) $this$Row8, 48, 13);
                    ((Composer) $this$Row8).endGroup(false);
                    break;
                }
        }
        // Every branch ends in break, so this single return covers the skipped, full and compact
        // paths alike.
        return composableTargetMarker;
    }
}
