/*
 * Keeps the maintenance records of one selected motorcycle and drives paging plus create, update
 * and delete calls against the API client. Selection, the loaded list and a refresh flag live in
 * mutable state flows, each exposed read-only; currentPage holds the page the next fetch asks for.
 * Changing or clearing the selection empties the list, resets the page to 1 and raises the refresh
 * flag, which fetchNextPage checks before starting a request. Every remote call runs through the
 * session manager's withAccessToken with a coroutine object built from this view model and the
 * call's inputs.
 */
package unnamed;

import id.evnovik.mobile.shared.api.MotorcycleMaintenance;
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceCollection;
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest;
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest;
import id.evnovik.mobile.shared.api.PaginationMeta;
import id.evnovik.mobile.shared.api.EvnoVikApiClient;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MaintenanceViewModel implements MaintenanceStateHolder, ListingRepository {

    public final EvnoVikApiClient api;

    public final AuthSessionManager scope;

    /**
     * Null means no motorcycle is selected. In that case create logs a warning and returns null.
     */
    public final MutableStateFlow<Integer> selectedMotorcycleId;

    public final StateFlow<Integer> selectedMotorcycleIdFlow;

    public final MutableStateFlow<List<MotorcycleMaintenance>> maintenances;

    public final StateFlow<List<MotorcycleMaintenance>> maintenancesFlow;

    public final MutableStateFlow<Boolean> shouldRefresh;

    public final StateFlow<Boolean> shouldRefreshFlow;

    /**
     * Page number handed to the next fetch. It is set back to 1 whenever the selection changes or
     * is cleared.
     */
    public int currentPage;


    public MaintenanceViewModel(final EvnoVikApiClient api, final AuthSessionManager scope) {
        super();
        this.api = api;
        this.scope = scope;

        this.selectedMotorcycleId = StateFlowKt.MutableStateFlow(null);
        this.selectedMotorcycleIdFlow = FlowConverter.readOnly(this.selectedMotorcycleId);

        this.maintenances = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.maintenancesFlow = FlowConverter.readOnly(this.maintenances);

        this.shouldRefresh = StateFlowKt.MutableStateFlow(true);
        this.shouldRefreshFlow = FlowConverter.readOnly(this.shouldRefresh);

        this.currentPage = 1;
    }

    public final void selectMotorcycle(final Integer motorcycleId) {
        final MutableStateFlow<Integer> selectedId = this.selectedMotorcycleId;
        // Reselecting the same id returns early, so the loaded list and page survive. areEqual
        // treats two nulls as equal, so selecting null twice is also a no-op.
        if (Intrinsics.areEqual(selectedId.getValue(), motorcycleId)) {
            return;
        }

        selectedId.setValue(motorcycleId);

        // A new selection drops the old motorcycle's entries and restarts paging at page 1 with
        // refresh requested, so the next fetchNextPage starts a request again.
        this.maintenances.setValue(CollectionsKt.emptyList());
        this.currentPage = 1;
        this.shouldRefresh.setValue(true);
    }

    @Override
    public final void reset() {
        final MutableStateFlow<Integer> selectedId = this.selectedMotorcycleId;
        // Unlike selectMotorcycle, this has no early return, so it clears the list and raises the
        // refresh flag even when nothing was selected.
        selectedId.setValue(null);

        this.maintenances.setValue(CollectionsKt.emptyList());
        this.currentPage = 1;
        this.shouldRefresh.setValue(true);
    }

    public final Object fetchNextPage(final Continuation continuation) {
        // When refresh is not requested, the call completes at once with Unit and no request is
        // made.
        if (!(Boolean) this.shouldRefresh.getValue()) {
            return Unit.INSTANCE;
        }

        final Object result = this.scope.withAccessToken(
            new ProfileFlowCoroutine(this, this.currentPage, null, (byte) 4),
            continuation
        );

        // COROUTINE_SUSPENDED must be passed straight back so the caller suspends; any other
        // outcome is mapped to Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public final Object createMaintenance(final MotorcycleMaintenanceRequest request, final Continuation continuation) {
        final Integer motorcycleId = (Integer) this.selectedMotorcycleId.getValue();
        // With no selection the method logs a warning and returns null rather than the
        // withAccessToken result.
        if (motorcycleId != null) {
            final int id = motorcycleId.intValue();
            return this.scope.withAccessToken(
                new SelectMotorcycleAction(this, id, request, null),
                continuation
            );
        }

        Logger.warn("No motorcycle is selected");
        return null;
    }

    public final Object updateMaintenance(
        final int maintenanceId,
        final MotorcycleMaintenanceUpdateRequest request,
        final Continuation continuation
    ) {
        // Through resolveMotorcycleId, an entry already in the list is updated under its own
        // motorcycle id even if a different motorcycle is selected. The selected id is used only
        // when the entry is not loaded or has no motorcycle id.
        final Integer motorcycleId = resolveMotorcycleId(maintenanceId);
        if (motorcycleId != null) {
            final int id = motorcycleId.intValue();
            return this.scope.withAccessToken(
                new UpdateMaintenanceAction(this, id, maintenanceId, request, null),
                continuation
            );
        }

        Logger.warn("No motorcycle is selected");
        return null;
    }

    public final Object deleteMaintenance(final int maintenanceId, final Continuation continuation) {
        final Integer motorcycleId = resolveMotorcycleId(maintenanceId);
        if (motorcycleId != null) {
            final int id = motorcycleId.intValue();
            final Object result = this.scope.withAccessToken(
                new DeleteMaintenanceAction(this, id, maintenanceId, null, (byte) 0),
                continuation
            );

            // Like fetchNextPage, any non-suspended result is replaced by Unit, whereas create and
            // update return the withAccessToken result as is.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }

            return Unit.INSTANCE;
        }

        Logger.warn("No motorcycle is selected");
        return null;
    }

    // Prefers the motorcycle stored on the matching entry, else the selected one.
    public final Integer resolveMotorcycleId(final int maintenanceId) {
        final Iterable maintenanceList = (Iterable) this.maintenances.getValue();
        Object matched = null;
        // Linear scan for the first entry whose id equals maintenanceId. Entries with a null id
        // never match.
        for (final Object item : maintenanceList) {
            final MotorcycleMaintenance entry = (MotorcycleMaintenance) item;
            final Integer entryId = entry.getId();
            if (entryId != null && entryId.intValue() == maintenanceId) {
                matched = item;
                break;
            }
        }

        final MotorcycleMaintenance matchedEntry = (MotorcycleMaintenance) matched;
        if (matchedEntry != null) {
            final Integer directId = matchedEntry.getUserMotorcycleId();
            if (directId != null) {
                return directId;
            }
        }

        // Reached when no entry matches or the match has no motorcycle id. The result may still be
        // null when nothing is selected.
        return (Integer) this.selectedMotorcycleId.getValue();
    }

    public static boolean hasMorePages(
        final MotorcycleMaintenanceCollection response,
        final Integer requestedPage,
        final int responseSize
    ) {
        // A null requested page counts as page 1. For example, page 2 with lastPage 3 gives true,
        // while page 3 with lastPage 3 gives false.
        final int page = requestedPage != null ? requestedPage.intValue() : 1;
        // A null response or a response without meta falls through to the page-size check below.
        final PaginationMeta meta = response != null ? response.getMeta() : null;
        final Number lastPage = meta != null ? meta.getLastPage() : null;
        if (lastPage != null) {
            return page < lastPage.intValue();
        }
        // Without paging metadata, a full page of 20 means more may follow.
        return responseSize == 20;
    }
}
