/*
 * Composes one motorcycle card: reads the censorship setting as state, keeps a menu flag and a
 * plate-visibility flag in the composer, derives the secondary line and tax date, and passes
 * everything to MotorcycleCard inside a Card.
 */
package unnamed;

import id.evnovik.mobile.shared.api.CustomMotorcycle;
import id.evnovik.mobile.shared.api.UserMotorcycle;

/**
 * A garage motorcycle as a Card around MotorcycleCard: the plate is masked while the settings'
 * plate censorship is on (its show/hide toggle flips it; a change of the setting starts it over),
 * the plate's second row is the tax due month and year.
 */
public final class MotorcycleCards {
    private MotorcycleCards() {
    }

    public static void card(UserMotorcycle motorcycle, SettingsRepository settings, Action onEdit, Action onDelete, Composer composer, int changed) {
        composer.startRestartGroup(-1377409024);
        boolean censored = Boolean.TRUE.equals(StateCollection.collectAsState(settings.getPlateCensorshipState(), composer).getValue());
        StateCell menuOpen = (StateCell) composer.remember(() -> new StateCell(false));
        // changed records censored in the slot table, so the check below sees whether the setting
        // flipped since the last pass.
        boolean censorChanged = composer.changed(censored);
        Object expanded = composer.rememberedValue();
        // On first composition or a setting change, a fresh flag replaces the remembered one and
        // drops the user's toggle; with censorship on, the plate starts hidden.
        if (censorChanged || expanded == Composer.Empty) {
            expanded = new StateCell(!censored);
            composer.updateRememberedValue(expanded);
        }
        CustomMotorcycle custom = motorcycle.getCustomMotorcycle();
        // Uses the build year first, then the custom model's category, then the catalog model's,
        // else null.
        String secondary = motorcycle.getBuildYear() != null ? String.valueOf(motorcycle.getBuildYear())
                : custom != null ? custom.getCategory() : motorcycle.getMotorcycle() != null ? motorcycle.getMotorcycle().getCategory() : null;
        String taxDue = motorcycle.getTaxDue();
        // Reads YYYY-MM text: characters 5 and 6 give the month, and characters 2 and 3 the year's
        // last two digits; text shorter than 7 characters gives no date.
        TaxDueDate taxDueDate = taxDue != null && taxDue.length() >= 7 ? new TaxDueDate(taxDue.substring(5, 7), taxDue.substring(2, 4)) : null;
        MotorcycleCard content = new MotorcycleCard(motorcycle.getImageUrl(), secondary, motorcycle, FormSupport.motorcycleName(motorcycle), onEdit, onDelete, (MutableStateHolder) menuOpen, (MutableStateHolder) expanded, taxDueDate);
        LayoutHelpers.Card(Modifier.INSTANCE, null, null, null, content, composer, 0, 0);
        composer.endRestartGroup();
    }
}
