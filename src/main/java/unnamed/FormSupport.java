/*
 * Provides form helpers: a text field wrapped in its own restart group around
 * OutlinedFields.field, and a display name built from a user motorcycle's catalog entry, or its
 * custom entry when it has none. It also builds a mutable list holding one item.
 */
package unnamed;

import id.evnovik.mobile.shared.api.CustomMotorcycle;
import id.evnovik.mobile.shared.api.Motorcycle;
import id.evnovik.mobile.shared.api.UserMotorcycle;
import java.util.ArrayList;
import java.util.List;

/** The forms' text field (an OutlinedTextField), a motorcycle's display name and a one-item list. */
public final class FormSupport {
    private FormSupport() {
    }

    public static void textField(String value, ChangeHandler onValueChange, ImageSpec modifier, boolean enabled, boolean readOnly, Object label, Object supportingText, boolean isError, Object keyboardOptions, boolean singleLine, int maxLines, int minLines, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-1210432871);
        OutlinedFields.field(value, onValueChange, modifier, enabled, readOnly, label, supportingText, isError, composer);
        composer.endRestartGroup();
    }

    /** "Brand Model" of the catalog or custom motorcycle, else the fallback text. */
    public static String motorcycleName(UserMotorcycle userMotorcycle) {
        Motorcycle motorcycle = userMotorcycle.getMotorcycle();
        CustomMotorcycle custom = userMotorcycle.getCustomMotorcycle();
        // The catalog motorcycle wins over the custom one even when its brand or model is null; a
        // null part counts as empty.
        String brand = motorcycle != null ? motorcycle.getBrand() : custom != null ? custom.getBrand() : null;
        String model = motorcycle != null ? motorcycle.getModel() : custom != null ? custom.getModel() : null;
        // trim drops the joining space when one part is missing: brand "Honda" with no model gives
        // "Honda"; both missing gives an empty name and so the fallback string.
        String name = ((brand != null ? brand : "") + " " + (model != null ? model : "")).trim();
        return name.isEmpty() ? AppContextHolder.appContext.getString(R.string.catalog_motorcycle_fallback) : name;
    }

    public static List listOfItem(Object item) {
        ArrayList list = new ArrayList();
        list.add(item);
        return list;
    }
}
