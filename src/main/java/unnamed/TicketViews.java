package unnamed;

/** The ticket detail's top-bar action: a "Close ticket" button. */
public final class TicketViews {
    private TicketViews() {
    }

    public static void actionButton(boolean enabled, Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1525934946);
        UiWidgets.button((Supplier<?>) onClick, null, enabled, null, null, null, null, null, new TextLabel(StringRes.stringResource(composer, R.string.close_ticket)), composer, 0, 0);
        composer.endRestartGroup();
    }
}
