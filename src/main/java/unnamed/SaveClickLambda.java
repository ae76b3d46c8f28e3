/*
 * Reads the form's state holders at click time and passes one ReminderRequest to onSave. Each
 * field is cast to the type the request needs, and the device's current time zone is attached as
 * the zone ID.
 */
package unnamed;

import id.evnovik.mobile.shared.api.ReminderRequest;
import java.util.TimeZone;

/** The reminder form's Save: hands onSave a ReminderRequest of the fields (title trimmed, date as the API's). */
public final class SaveClickLambda implements Supplier<Object> {
    public final Action onSave;
    public final MutableStateHolder title;
    public final MutableStateHolder frequency;
    public final MutableStateHolder startDate;
    public final MutableStateHolder motorcycle;
    public final MutableStateHolder disabled;
    public final byte kind;

    public SaveClickLambda(Action onSave, MutableStateHolder title, MutableStateHolder frequency, MutableStateHolder startDate, MutableStateHolder motorcycle, MutableStateHolder disabled, byte kind) {
        this.onSave = onSave;
        this.title = title;
        this.frequency = frequency;
        this.startDate = startDate;
        this.motorcycle = motorcycle;
        this.disabled = disabled;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Values are read when the click happens, not when the lambda is built; for example, a
        // title of "  Oil change " is sent as "Oil change". The title must hold a String and
        // frequency and startDate must hold Numbers, or the casts throw. motorcycle may hold null,
        // since the cast to Integer allows it.
        onSave.invoke(new ReminderRequest(((String) title.getValue()).trim(), ((Number) frequency.getValue()).intValue(),
                DateFormats.formatDate(((Number) startDate.getValue()).longValue()), TimeZone.getDefault().getID(),
                (Integer) motorcycle.getValue(), (Boolean) disabled.getValue()));
        return kotlin.Unit.INSTANCE;
    }
}
