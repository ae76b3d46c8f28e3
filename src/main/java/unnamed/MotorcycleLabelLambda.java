/*
 * Draws one dropdown option: finds the motorcycle whose id equals the option and shows its name
 * with the plate, else the "none" string.
 */
package unnamed;

import id.evnovik.mobile.shared.api.UserMotorcycle;
import java.util.List;

/** A motorcycle option's label in the dropdown: "name · plate", or the "choose" text for none. */
public final class MotorcycleLabelLambda implements ContentRenderer {
    public final List motorcycles;
    public final byte kind;

    public MotorcycleLabelLambda(List motorcycles, byte kind) {
        this.motorcycles = motorcycles;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option, Object composer, Object changed) {
        String label = null;
        // The scan does not stop at a match, so the last matching id wins.
        for (Object item : motorcycles) {
            UserMotorcycle motorcycle = (UserMotorcycle) item;
            if (option != null && option.equals(motorcycle.getId())) {
                String plate = motorcycle.getLicensePlate();
                // Example: name N with plate P gives "N · P"; with no plate, only the name shows.
                label = FormSupport.motorcycleName(motorcycle) + (plate != null ? " \u00b7 " + plate : "");
            }
        }
        // When nothing matches, including for a null option, the label falls back to the resource
        // string.
        if (label == null) {
            label = StringRes.stringResource((Composer) composer, R.string.reminder_motorcycle_none);
        }
        Text.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
