/*
 * Submit handler for a maintenance form. It formats the stored date, trims the diagnose and note
 * texts, and reads the photo Uri. It then builds a create request when mode is 0, or an update
 * request for any other mode, and passes it to submitCallback. Kilometer and cost are fixed at
 * construction, but the state holders are read on each call, so every call sees the latest form
 * values.
 */
package unnamed;

import android.net.Uri;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest;
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest;

public final class MaintenanceSubmitAction implements Supplier {
    /**
     * A value of 0 selects MotorcycleMaintenanceRequest; every other value selects
     * MotorcycleMaintenanceUpdateRequest.
     */
    public final byte mode;
    public final Integer kilometer;
    public final Integer cost;
    public final Function2<Object, Object, Object> submitCallback;
    /**
     * Holds a Number whose long value DateFormats.formatDate turns into the request date.
     */
    public final MutableStateHolder dateMillis;
    public final MutableStateHolder diagnose;
    public final MutableStateHolder note;
    /**
     * Its value is cast to Uri and passed as the callback's second argument, outside the request.
     */
    public final MutableStateHolder photoUri;

    public MaintenanceSubmitAction(Integer kilometer, Integer cost, Function2<Object, Object, Object> submitCallback, MutableStateHolder dateMillis, MutableStateHolder diagnose, MutableStateHolder note, MutableStateHolder photoUri, byte mode) {
        this.mode = mode;
        this.kilometer = kilometer;
        this.cost = cost;
        this.submitCallback = submitCallback;
        this.dateMillis = dateMillis;
        this.diagnose = diagnose;
        this.note = note;
        this.photoUri = photoUri;
    }

    @Override
    public final Object invoke() {
        // Each holder is used only through getValue on its ValueState view.
        byte mode1 = this.mode;
        Unit unit = Unit.INSTANCE;
        ValueState photoUri = this.photoUri;
        ValueState note = this.note;
        ValueState diagnose = this.diagnose;
        ValueState dateMillis = this.dateMillis;
        Function2<Object, Object, Object> submitCallback = this.submitCallback;
        switch (mode1) {
            case 0:
                {
                    Integer kilometer = this.kilometer;
                    // If either the kilometer or the cost is null, nothing is submitted,
                    // but the method still returns Unit.
                    if (kilometer != null) {
                        Integer cost = this.cost;
                        if (cost != null) {
                            // The date is read and formatted at call time, not at construction.
                            String date = DateFormats.formatDate(((Number) dateMillis.getValue()).longValue());
                            int kilometerValue = kilometer.intValue();
                            int costValue = cost.intValue();
                            // Texts that are empty after trimming are sent as null, never as an
                            // empty string.
                            String uploadDiagnose = StringsKt.trim((String) diagnose.getValue()).toString();
                            if (!(uploadDiagnose.length() > 0)) {
                                uploadDiagnose = null;
                            }
                            String uploadNote = StringsKt.trim((String) note.getValue()).toString();
                            if (!(uploadNote.length() > 0)) {
                                uploadNote = null;
                            }
                            // The sixth argument is passed as null here and in the update branch.
                            MotorcycleMaintenanceRequest request = new MotorcycleMaintenanceRequest(
                                date,
                                kilometerValue,
                                costValue,
                                uploadDiagnose,
                                uploadNote,
                                null
                            );
                            // The request goes first and the photo Uri second; the callback's
                            // return value is discarded and Unit is returned.
                            submitCallback.invoke(request, (Uri) photoUri.getValue());
                        }
                    }
                    return unit;
                }
            default:
                {
                    Integer kilometer = this.kilometer;
                    if (kilometer != null) {
                        Integer cost = this.cost;
                        if (cost != null) {
                            String date = DateFormats.formatDate(((Number) dateMillis.getValue()).longValue());
                            String uploadDiagnose = StringsKt.trim((String) diagnose.getValue()).toString();
                            if (!(uploadDiagnose.length() > 0)) {
                                uploadDiagnose = null;
                            }
                            String uploadNote = StringsKt.trim((String) note.getValue()).toString();
                            if (!(uploadNote.length() > 0)) {
                                uploadNote = null;
                            }
                            // The update request takes the boxed kilometer and cost, while the create
                            // request takes unboxed ints. The other arguments match the create
                            // branch.
                            MotorcycleMaintenanceUpdateRequest request = new MotorcycleMaintenanceUpdateRequest(
                                date,
                                kilometer,
                                cost,
                                uploadDiagnose,
                                uploadNote,
                                null
                            );
                            submitCallback.invoke(request, (Uri) photoUri.getValue());
                        }
                    }
                    return unit;
                }
        }
    }
}
