/*
 * Drives GarageViewModel against the local backend with the signed-in session from
 * ModelTestSupport. The test covers listing, editing with a photo, and deleting motorcycles, then
 * maintenance records and their paging. The repository and the MaintenanceViewModel are shared
 * with GarageViewModel, so the test reads their flows to check what the view model changed. Steps
 * that run on the view model's own scope are waited on with await, while the update helpers are
 * checked right after they return.
 */
package unnamed

import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Garage and maintenance through GarageViewModel, ProfileMotorcycleRepository and MaintenanceViewModel. */
@RunWith(RobolectricTestRunner::class)
class GarageModelTest : ModelTestSupport() {
    /**
     * These instances are passed to every GarageViewModel built here, so their flows show what the
     * view model did.
     */
    private val repository = ProfileMotorcycleRepository(api, session)
    private val maintenance = MaintenanceViewModel(api, session)
    /**
     * The uploader sends photos through the same API client and session.
     */
    private val uploader = ImageUploader(api, session, null)

    /**
     * Adds catalogue motorcycle 5 through the session's access token. The !! operators require
     * both the response and its data to be present.
     */
    private suspend fun addMotorcycle(plate: String) = session.withAccessToken {
        api.addProfileMotorcycle(ProfileMotorcycleRequest(motorcycleId = 5, licensePlate = plate, buildYear = 2022), it)
    }!!.data!!

    @Test
    fun listEditWithPhotoAndDelete() = runBlocking {
        addMotorcycle("B 1234 XY")
        val second = addMotorcycle("D 42 Z")
        // Tracking makes the view model be cleared after the test.
        val vm = track(GarageViewModel(repository, maintenance, uploader))
        vm.refreshMotorcycles()
        await { vm.state.value.motorcycles.size == 2 }

        // The photo goes up first; updateProfileMotorcycle then saves it through ApiUpdateCoroutine kind 2.
        val photo = uploader.upload(byteArrayOf(1, 2, 3), "bike.jpg")
        // The assertions read the repository right after this call without waiting, so the update
        // has finished once the call returns.
        updateProfileMotorcycle(vm, ProfileMotorcycleUpdateRequest(licensePlate = "D 43 Z", imageUrl = photo.url), second.id!!, null)
        val edited = repository.motorcycles.value.first { it.id == second.id }
        assertEquals("D 43 Z", edited.licensePlate)
        assertEquals(photo.url, edited.imageUrl)
        assertFalse(vm.state.value.motorcycleInProgress)
        // A confirmation message is expected on the message host.
        assertTrue(vm.messages.host.shown.value!!.isNotBlank())

        // The delete must be started before it is confirmed. The wait then also requires the
        // pending motorcycle to be cleared.
        vm.startDelete(edited)
        vm.deleteMotorcycle(edited)
        await { vm.state.value.motorcycles.size == 1 && vm.state.value.pendingMotorcycle == null }
        // Asks the server directly, so the delete is confirmed there and not only in the local
        // list.
        assertEquals(1, session.withAccessToken { api.listProfileMotorcycles(it) }!!.data.size)
    }

    @Test
    fun maintenanceCreateEditDeleteAndPaging() = runBlocking {
        val bike = addMotorcycle("B 1 A")
        val vm = track(GarageViewModel(repository, maintenance, uploader))
        vm.selectMaintenanceMotorcycle(bike.id)
        // Waiting for loading to finish keeps the initial maintenance load from racing with the
        // create below.
        await { vm.state.value.selectedMotorcycleId == bike.id && !vm.state.value.isLoadingMaintenances }
        // The Add button's blank record: its form saves a create request through updateMaintenance.
        vm.startEditMaintenance(MotorcycleMaintenance(userMotorcycleId = bike.id))
        vm.updateMaintenance(vm.state.value.formMaintenance, MotorcycleMaintenanceRequest("2024-01-01", 1000, 50000, "oil"), null)
        await { vm.state.value.maintenances.size == 1 && vm.state.value.formMaintenance == null }
        // A blank record with no id also goes through as a create, which makes the second record.
        vm.updateMaintenance(MotorcycleMaintenance(), MotorcycleMaintenanceRequest("2024-02-01", 2000, 70000, "chain"), null)
        await { vm.state.value.maintenances.size == 2 }
        // Finds the record by its diagnose text, so the list order does not matter.
        val first = maintenance.maintenances.value.first { it.diagnose == "oil" }

        // Only the cost is sent. The new value must show in the shared list with no error.
        updateMotorcycleMaintenance(vm, MotorcycleMaintenanceUpdateRequest(cost = 55000), first.id!!, null)
        assertEquals(55000, maintenance.maintenances.value.first { it.id == first.id }.cost)
        assertNull(vm.state.value.maintenanceError)

        // Deletes the other record, leaving only the "oil" one.
        vm.deleteMaintenance(maintenance.maintenances.value.first { it.id != first.id })
        await { vm.state.value.maintenances.size == 1 }

        // 23 records: page 1 holds 20, page 2 the last 3, and paging stops there.
        repeat(22) { i -> maintenance.createMaintenance(MotorcycleMaintenanceRequest("2023-01-%02d".format(i + 1), i, 1000, "r$i")) }
        // A new instance starts paging from the first page instead of reusing a list that is
        // already loaded.
        val fresh = MaintenanceViewModel(api, session)
        fresh.selectMotorcycle(bike.id)
        fresh.fetchNextPage()
        assertEquals(20, fresh.maintenances.value.size)
        // A full page of 20 leaves shouldRefresh true, so another page may follow.
        assertTrue(fresh.shouldRefresh.value)
        fresh.fetchNextPage()
        assertEquals(23, fresh.maintenances.value.size)
        // A page of 3, fewer than 20, ends paging.
        assertFalse(fresh.shouldRefresh.value)
        fresh.fetchNextPage()
        // Once paging has ended, another call adds nothing.
        assertEquals(23, fresh.maintenances.value.size)

        // Reset empties the list and turns paging back on.
        fresh.reset()
        assertTrue(fresh.maintenances.value.isEmpty())
        assertTrue(fresh.shouldRefresh.value)
    }
}
