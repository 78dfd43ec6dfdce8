/*
 * Drives the floors screen for one elevator, chosen by the extra_device_id saved-state entry.
 * onReload rebuilds the state from the GetElevatorsAndFloorsResponse cached in networkInterface.
 * Every floor change from the server is therefore written back into that cached response by
 * replaceFloor, which then reloads. Open and close requests go to the client, and on success the
 * returned ids are handed to the polling manager.
 */
package app.elevators

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import rallarex.RallaRexClient
import rallarex.RallaRexClientFactory
import app.elevators.floors.FloorAction
import app.elevators.floors.FloorsUiState
import app.elevators.presentable.FloorItemPresentable
import app.feature.screen.FeatureScreen
import app.mvvm.base.AlarmViewModel
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.feature.elevators.ui.floors.ElevatorFloorsUiEvent
import com.lorvirio.alarmmobile.model.elevators.businessobject.FloorItem
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import kotlinx.coroutines.launch
import ui.permissions.ControlAnyPermissionCheck
import ui.permissions.DoorsAnyPermissionCheck

class ElevatorFloorsViewModel(
    savedStateHandle: SavedStateHandle,
    val dependencyProvider: ElevatorProvider,
) : AlarmViewModel<FloorsUiState, ElevatorFloorsUiEvent, RallaRexClient>(
    savedStateHandle,
    dependencyProvider,
    FloorsUiState.createDefault()
) {
    val dispatchCloseEvent: Boolean
        get() = hasPermission(DoorsAnyPermissionCheck())

    val dispatchEmptyEvent: Boolean
        get() = hasPermission(ControlAnyPermissionCheck())

    /**
     * Finds the elevator whose deviceId equals the saved id and maps it. If the id, the cached
     * response or a matching elevator is missing, the state is left unchanged. A status of 3 makes
     * canInteract false.
     */
    override fun onReload() {
        val idKey = savedStateHandle.get<Int>("extra_device_id")
        val card = networkInterface.getResponse(GetElevatorsAndFloorsResponse::class.java)
        val elevator = card?.elevators?.firstOrNull { 
            it.deviceId == idKey 
        }?.let { dependencyProvider.elevatorMapper(it) }
        
        if (elevator != null) {
            val canInteract = elevator.status != 3
            updateState { it.copy(elevator, false, canInteract) }
        }
    }

    /**
     * Lock and Unlock only emit UI events carrying the floor id, while ResumeSchedule calls the
     * server at once through resumeSchedule.
     */
    fun dispatch(floorAction: FloorAction) {
        when (floorAction) {
            is FloorAction.Lock -> emitSpecificEvents(ElevatorFloorsUiEvent.LockFloor(floorAction.floorId))
            is FloorAction.Unlock -> emitSpecificEvents(ElevatorFloorsUiEvent.UnlockFloor(floorAction.floorId))
            is FloorAction.ResumeSchedule -> resumeSchedule(floorAction.floorId)
        }
    }

    /**
     * Open and close both go through sendOpenCloseRequest with the current elevator's customer and
     * device ids, using code 2 here and 3 in sendCloseRequest.
     */
    fun sendOpenRequest() {
        sendOpenCloseRequest(
            uiState.value.elevator.customerId,
            uiState.value.elevator.deviceId,
            2
        )
    }

    fun sendCloseRequest() {
        sendOpenCloseRequest(
            uiState.value.elevator.customerId,
            uiState.value.elevator.deviceId,
            3
        )
    }

    /**
     * Sends the lock with getMetricsValue() as the customer id. When consumeResponse yields a
     * result, its floor replaces the cached one.
     */
    fun onLockFloor(floorId: Int) {
        viewModelScope.launch {
            val response = component.lockElevatorFloor(
                customerId = getMetricsValue(),
                floorId = floorId
            )
            response.consumeResponse()?.let {
                replaceFloor(it.floor)
            }
        }
    }

    /**
     * Follows the same flow as onLockFloor, but with the unlock call.
     */
    fun onUnlockFloor(floorId: Int) {
        viewModelScope.launch {
            val response = component.unlockElevatorFloor(
                customerId = getMetricsValue(),
                floorId = floorId
            )
            response.consumeResponse()?.let {
                replaceFloor(it.floor)
            }
        }
    }

    /**
     * Follows the same flow using syncElevatorFloor, and is reached only through dispatch.
     */
    private fun resumeSchedule(floorId: Int) {
        viewModelScope.launch {
            val response = component.syncElevatorFloor(
                customerId = getMetricsValue(),
                floorId = floorId
            )
            response.consumeResponse()?.let {
                replaceFloor(it.floor)
            }
        }
    }

    fun selectFloor(floorId: Int) {
        emitSpecificEvents(ElevatorFloorsUiEvent.ShowFloorActions(floorId))
    }

    /**
     * When consumeResponse yields a result, copies its ids into a new ArrayList and passes them to
     * setShadesPositionList. The same openClose code, the customer id and
     * FeatureScreen.locationName go with them. Nothing happens if the result is null.
     */
    fun sendOpenCloseRequest(customerId: Int, deviceId: Int, openClose: Int) {
        viewModelScope.launch {
            val res = component.openCloseReader(customerId, deviceId, openClose)
            res.consumeResponse()?.let { response ->
                dependencyProvider.uberPollingManager.setShadesPositionList(
                    ArrayList(response.ids),
                    openClose,
                    customerId,
                    FeatureScreen.locationName
                )
            }
        }
    }

    // Puts the updated floor into the cached elevators response, then reloads the state.
    fun replaceFloor(updatedFloor: FloorItem) {
        // Without a saved device id, nothing happens, not even the reload. If the cached response
        // is missing, the method still reloads.
        val idKey = savedStateHandle.get<Int>("extra_device_id")
        if (idKey != null) {
            networkInterface.getResponse(GetElevatorsAndFloorsResponse::class.java)?.let { card: GetElevatorsAndFloorsResponse ->
                val newElevators = card.elevators.map { elevator ->
                    if (elevator.deviceId == idKey) {
                        // Floors are matched by deviceId, so in this elevator every floor with the
                        // updated floor's deviceId is replaced. Other elevators keep their
                        // existing objects.
                        elevator.copy(floors = elevator.floors.map { floor ->
                            if (floor.deviceId == updatedFloor.deviceId) updatedFloor else floor
                        })
                    } else {
                        elevator
                    }
                }
                val newCard = card.copy(ArrayList(newElevators))
                networkInterface.putResponse(newCard)
            }
            onReload()
        }
    }

    /**
     * Runs the base handling first and then rebuilds the state from the cache. Progress callbacks
     * below do the same.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle) {
        super.showWebServiceResult(response, extraData)
        onReload()
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T, extraData: Bundle) {
        super.showWebServiceProgress(response, extraData)
        onReload()
    }

    /**
     * Returns null when the elevator's status is 3 or when no floor has this deviceId. Otherwise
     * it returns the first match from the current state.
     */
    fun findFloor(floorId: Int): FloorItemPresentable? {
        return uiState.value.elevator.takeIf { 
            it.status != 3
        }?.floors?.firstOrNull { 
            it.deviceId == floorId 
        }
    }

    companion object {
        /**
         * Builds the view model from a SavedStateHandle taken from the creation extras and an
         * ElevatorProvider backed by a new RallaRexClientFactory.
         */
        fun factory(context: Context): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    ElevatorFloorsViewModel(createSavedStateHandle(), 
                        ElevatorProvider(context, clientFactory = RallaRexClientFactory()))
                }
            }
        }
    }
}
