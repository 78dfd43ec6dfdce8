/*
 * Shows a card of drones. The drone list cached by the application is pushed into a replaying
 * shared flow, mapped to UI models that start as Loading, and combined with per-drone state
 * reports kept in a map keyed by device id. Each list that passes through launches one state
 * request per drone, and states arrive both from those requests and from onUpdate, always through
 * droneStateFlow. onViewCreated loads the list once, requests missions and POIs, and sends the
 * combined flow to the view. The cached mission and POI responses feed the selection sheets.
 */
package com.lorvirio.alarmmobile.android.feature.drone.card.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import app.drone.DroneCardClient
import app.drone.DroneCardClientImpl
import app.drone.cache.DroneDataCache
import app.drone.status.BatteryLevel
import app.drone.status.DroneStatus
import app.drone.status.DroneUiModel
import app.model4.DroneItem
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import dashboard5.DashboardTimer
import app.webservice.coroutine.ResponseBase
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider
import dronestatus.DroneFlightState
import dronestatus.DroneStatusIcon
import socket.SocketManager
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission.DroneMission
import com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi.DronePoi
import com.lorvirio.alarmmobile.android.feature.drone.card.view.CardDroneView
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.DroneStateDataModel
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneMissionsResponse
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDronePoisResponse
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDroneListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class CardDronePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    dispatchersProvider: DispatcherProvider = DefaultDispatcherProvider(),
) : AlarmPresenterImpl<CardDroneView, DroneCardClient>(
    application,
    msaManager,
    requestProcessor,
    dispatchersProvider
), CardDronePresenter {

    private val droneStateFlow = MutableSharedFlow<DroneStateDataModel>()
    /**
     * scan folds every state into one mutable map, so a newer report for a deviceId replaces the
     * older one. It also emits the empty starting map at once, which lets combine show the list
     * before any state arrives.
     */
    private val droneStates = droneStateFlow.scan(mutableMapOf<Int, DroneStateDataModel>()) { map, state ->
        map.apply {
            put(state.deviceId, state)
        }
    }

    /**
     * replay = 1 keeps the latest list, so collectors that start later, such as drones.first(),
     * still receive it.
     */
    private val droneListFlow = MutableSharedFlow<List<DroneItem>>(replay = 1)
    /**
     * shareIn runs this chain once per emitted list, however many collectors there are, so state
     * requests are not repeated per collector. Lazily starts it on the first collector and keeps
     * it running in presenterScope.
     */
    private val drones: Flow<List<DroneUiModel>> = droneListFlow
        .map { droneList ->
            droneList.map { droneItem -> droneItem.toDroneItem() }
        }.onEach { droneList ->
            sendDroneStateRequests(droneList)
        }
        .combine(droneStates) { droneList, stateMap ->
            droneList.map { droneItem ->
                val stateModel = stateMap[droneItem.deviceId]
                // For example, if stateMap holds a report for device 7, that item takes its
                // status, battery level and live view state from the report. Items without a
                // report keep the Loading values from toDroneItem.
                if (stateModel != null) {
                    droneItem.copy(
                        status = DroneStatus.fromKey(stateModel.status),
                        batteryLevel = BatteryLevel.fromValue(stateModel.batteryLevel),
                        liveViewButtonState = DroneFlightState.fromStatus(DroneStatus.fromKey(stateModel.status))
                    )
                } else {
                    droneItem
                }
            }
        }.shareIn(presenterScope, started = SharingStarted.Lazily, replay = 1)

    override fun hasDroneItems(): Boolean = false

    /**
     * Guards the first load so a recreated view does not reload the list or resend mission and POI
     * requests.
     */
    private var loaded: Boolean = false

    /**
     * Keyed by deviceId and filled only by responses with didSeamlesslyLogin set. A missing entry
     * gives an empty selection list.
     */
    private val poiResponses = mutableMapOf<Int, GetDronePoisResponse>()

    private val missionResponses = mutableMapOf<Int, GetDroneMissionsResponse>()

    override fun createComponent(): DroneCardClientImpl {
        // Passing this as onUpdateHelper lets the client deliver responses to onUpdate.
        return DroneCardClientImpl(
            application = mAlarmApplication,
            requestProcessor = mRequestProcessor,
            onUpdateHelper = this,
            droneCache = DroneDataCache
        )
    }

    fun reloadDroneList() {
        // Each emitted list goes through the drones chain again, which sends fresh state requests
        // for every drone.
        droneListFlow.tryEmit(loadDroneList())
    }

    private fun loadDroneList(): List<DroneItem> {
        // A missing response or a null drones field gives an empty list.
        val drones = mAlarmApplication.getResponse(GetDroneListResponse::class.java)?.drones
        return drones ?: listOf()
    }

    override fun onDroneImageClicked(deviceId: Int) {
        presenterScope.launch {
            val deviceList = drones.first()
            // An unknown id makes indexOfFirst return -1, which is raised to 0, so the sheet opens
            // at the first drone.
            val deviceIndex = deviceList.indexOfFirst { it.deviceId == deviceId }.coerceAtLeast(0)
            getView()?.showControlSheet(deviceList, deviceIndex)
        }
    }

    override fun onControlSheetDismissed(deviceId: Int) {
        getView()?.showPoiSelection(deviceId, poiResponses[deviceId]?.pois.orEmpty().map {
            DronePoi(
                it.poiId,
                it.name
            )
        })
    }

    override fun onControlActionTaken(deviceId: Int) {
        // The third argument is the number of POIs in the mission.
        getView()?.showMissionSelection(deviceId,
            missionResponses[deviceId]?.missions.orEmpty().map { DroneMission(it.missionId, it.name, it.poiIds.size) })
    }

    override fun onMissionSelected(deviceId: Int, mission: DroneMission) {
    }

    override fun onPoiSelected(deviceId: Int, poi: DronePoi) {
    }

    override fun onPoiClicked(deviceId: Int) {
        SocketManager.instance.emitSampleEvent()
    }

    override fun onMissionClicked(deviceId: Int) {
        // no-op
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Load the drone list once and request the missions and POIs of each drone
        if (!loaded) {
            loaded = true
            droneListFlow.tryEmit(loadDroneList())
            sendDroneMissionAndPoiRequests()
        }
        // Collection is tied to the view's scope and restarts with each new view. Replay delivers
        // the latest list at once.
        viewScope?.launch {
            drones.collect { droneList ->
                getView()?.showDrones(droneList)
            }
        }
    }

    override fun onReady() {
        super.onReady()
        reloadDroneList()

    }

    private fun sendDroneMissionAndPoiRequests() {
        presenterScope.launch {
            // Only drones in the first list seen get mission and POI requests; later reloads do
            // not send them again.
            drones.first().forEach { drone ->
                sendDroneMissionRequest(drone.deviceId)
                sendDronePoiRequest(drone.deviceId)
            }
        }
    }

    private fun sendDroneMissionRequest(deviceId: Int) {
        presenterScope.launch {
            getModel()?.apply {
                (getMissions(deviceId))?.let {
                    // Responses without didSeamlesslyLogin are dropped, and any earlier cached
                    // entry stays.
                    if (it.didSeamlesslyLogin) {
                        missionResponses[deviceId] = it
                    }
                }
            }
        }
    }

    private fun sendDronePoiRequest(deviceId: Int) {
        presenterScope.launch {
            getModel()?.apply {
                (getPois(deviceId))?.let {
                    if (it.didSeamlesslyLogin) {
                        poiResponses[deviceId] = it
                    }
                }
            }
        }
    }

    private fun sendDroneStateRequests(droneList: List<DroneUiModel>) {
        // One coroutine per drone, so requests run concurrently and each state is emitted as soon
        // as it arrives.
        droneList.forEach { drone ->
            presenterScope.launch {
                getModel()?.apply {
                    getDroneState(drone.deviceId)?.let {
                        if (it.didSeamlesslyLogin) {
                            it.state?.let { droneState ->
                                droneStateFlow.emit(droneState)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun <T : ResponseBase?> onUpdate(response: T, extraData: Bundle?) {
        presenterScope.launch {
            (response as? GetDroneStateResponse)?.let { droneStateResponse ->
                droneStateFlow.emit(droneStateResponse.state ?: return@launch)
                if (isAttached) {
                    DashboardTimer.recordTimestamp()
                }
            }
        }
    }

    /**
     * Only the id, name and image come from the item. The other fields stay in loading or
     * no-activity states until a state report replaces them.
     */
    private fun DroneItem.toDroneItem() = DroneUiModel(
        deviceId = deviceId,
        name = name,
        batteryLevel = BatteryLevel.Loading,
        status = DroneStatus.Loading,
        liveViewButtonState = DroneFlightState.Loading,
        statusIcon = DroneStatusIcon.NoActivityState,
        imageUrl = imageUrl
    )
}
