package unnamed;

import android.net.Uri;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest;
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest;

/**
 * Turns the form state into a maintenance request and hands it, with the picked photo, to the
 * submit callback. Mode 0 builds a create request; every other mode builds an update request.
 */
public final class MaintenanceSubmitAction implements Supplier {
    public final byte mode;
    public final Integer motorcycleId;
    public final Integer odometerKm;
    public final Function2<Object, Object, Object> submitCallback;
    public final StateFlowHolder2 dateMillis;
    public final StateFlowHolder2 notes;
    public final StateFlowHolder2 location;
    public final StateFlowHolder2 photoUri;

    public MaintenanceSubmitAction(Integer motorcycleId, Integer odometerKm, Function2<Object, Object, Object> submitCallback, StateFlowHolder2 dateMillis, StateFlowHolder2 notes, StateFlowHolder2 location, StateFlowHolder2 photoUri, byte mode) {
        this.mode = mode;
        this.motorcycleId = motorcycleId;
        this.odometerKm = odometerKm;
        this.submitCallback = submitCallback;
        this.dateMillis = dateMillis;
        this.notes = notes;
        this.location = location;
        this.photoUri = photoUri;
    }

    @Override
    public final Object invoke() {
        byte mode1 = this.mode;
        Unit unit = Unit.INSTANCE;
        ValueState photoUri = this.photoUri;
        ValueState location = this.location;
        ValueState notes = this.notes;
        ValueState dateMillis = this.dateMillis;
        Function2<Object, Object, Object> submitCallback = this.submitCallback;
        switch (mode1) {
            case 0:
                {
                    Integer motorcycleId = this.motorcycleId;
                    // If either the motorcycle id or the odometer is null, nothing is submitted,
                    // but the method still returns Unit.
                    if (motorcycleId != null) {
                        Integer odometerKm = this.odometerKm;
                        if (odometerKm != null) {
                            // The date state must hold a Number (milliseconds); it is sent as the
                            // string from DateFormats.formatDate.
                            String date = DateFormats.formatDate(((Number) dateMillis.getValue()).longValue());
                            int motorcycleIdValue = motorcycleId.intValue();
                            int odometerKmValue = odometerKm.intValue();
                            // Notes that are empty after trimming are sent as null, never as an
                            // empty string.
                            String uploadNotes = StringsKt.trim((String) notes.getValue()).toString();
                            if (!(uploadNotes.length() > 0)) {
                                uploadNotes = null;
                            }
                            String uploadLocation = StringsKt.trim((String) location.getValue()).toString();
                            if (!(uploadLocation.length() > 0)) {
                                uploadLocation = null;
                            }
                            MotorcycleMaintenanceRequest request = new MotorcycleMaintenanceRequest(
                                date,
                                motorcycleIdValue,
                                odometerKmValue,
                                uploadNotes,
                                uploadLocation,
                                null
                            );
                            // The photo Uri is passed beside the request, not inside it.
                            submitCallback.invoke(request, (Uri) photoUri.getValue());
                        }
                    }
                    return unit;
                }
            default:
                {
                    Integer motorcycleId = this.motorcycleId;
                    if (motorcycleId != null) {
                        Integer odometerKm = this.odometerKm;
                        if (odometerKm != null) {
                            String date = DateFormats.formatDate(((Number) dateMillis.getValue()).longValue());
                            String uploadNotes = StringsKt.trim((String) notes.getValue()).toString();
                            if (!(uploadNotes.length() > 0)) {
                                uploadNotes = null;
                            }
                            String uploadLocation = StringsKt.trim((String) location.getValue()).toString();
                            if (!(uploadLocation.length() > 0)) {
                                uploadLocation = null;
                            }
                            // The update request takes the boxed id and odometer, while the create
                            // request takes unboxed ints. The other arguments match the create
                            // branch.
                            MotorcycleMaintenanceUpdateRequest request = new MotorcycleMaintenanceUpdateRequest(
                                date,
                                motorcycleId,
                                odometerKm,
                                uploadNotes,
                                uploadLocation,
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
