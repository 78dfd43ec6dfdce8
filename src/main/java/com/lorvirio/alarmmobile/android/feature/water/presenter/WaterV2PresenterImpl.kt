/*
 * Turns a GetWaterListResponse into an immutable WaterV2State for the water screen. onReady and
 * loadWaterList use the response cached on the application. onStart and doRefreshCalled request a
 * new one, and showWebServiceResult applies it, sends the requester built by
 * pollingDelegateFactory and clears isRefreshing. applyWaterList fills the shared waterData holder
 * with sensor, ObtaVia, meter and usage presentables, and refreshState then derives the card lists
 * through the top-level reducers. Valve clicks, overlay dismissal and toggles change only the
 * overlay and loading flags of the valve items, always through updateState.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import android.content.Context
import android.os.Bundle

import app.analytics5.PendoAnalytics
import app.ui.card.PresentableParams
import app.core2.AlarmAppContract
import water.status.WaterMeterValveListMapper
import water.status.WaterMeterValveListParams
import water.status.WaterMeterValveRequesterFactory
import water.status.WaterStatusMapper
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.water.SensorPresentable
import app.water.ObtaViaPresentable
import app.water.WaterMeterPresentable
import app.water.WaterStatus
import app.water.WaterUsageModel
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.util2.ResourceCollections
import state.StateHolder
import state.StateProvider
import app.resources2.StringResources
import kotlinx.collections.immutable.ImmutableList as DayList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.water.WaterPermission
import zalnero.ZalneRoActions
import zalnero.ZalneRoController
import app.water.list.WaterDevice
import calvania.WaterMeterValveCardModel
import calvania.WaterV2PresentableDependencyProvider
import calvania.WaterV2State
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterV2View
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * State lives in presenterStateDelegate and is exposed by StateProvider delegation, so readers and
 * updateState share one holder.
 */
class WaterV2PresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val pollingDelegateFactory: WaterMeterValveRequesterFactory = WaterMeterValveRequesterFactory(),
    private val presenterStateDelegate: StateHolder<WaterV2State> = StateHolder(WaterV2State()),
) : AlarmPresenterImpl<WaterV2View, ZalneRoActions>(application, msaManager, requestProcessor),
    WaterV2Presenter,
    StateProvider<WaterV2State> by presenterStateDelegate {

    /**
     * Written by populateState and read by refreshState and onValveStatusClicked; each of its
     * lists is replaced whole, not edited in place.
     */
    private val waterData = WaterV2PresentableDependencyProvider()

    override fun createComponent(): ZalneRoActions =
        ZalneRoController(mAlarmApplication, mRequestProcessor, this)

    override fun loadWaterList() {
        // Returns without change when no GetWaterListResponse is cached yet; showWebServiceResult
        // applies the list once one arrives.
        val model = mAlarmApplication.getResponse(GetWaterListResponse::class.java) ?: return
        applyWaterList(model)
    }

    override fun onReady() {
        super.onReady()
        // Applies a previously received list when the view becomes ready, so the screen can show
        // data before a new response comes in.
        val response = mAlarmApplication.getResponse(GetWaterListResponse::class.java) ?: return
        applyWaterList(response)
    }

    override fun onStart() {
        super.onStart()
        // Asks for a fresh list on every start; when model is null nothing is requested.
        model?.getWaterList(null, false, false)
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // The base class sees every response first; only GetWaterListResponse is handled here, and
        // other types fall through the when.
        super.showWebServiceResult(response, extraData)

        when (response) {
            is GetWaterListResponse -> {
                applyWaterList(response)

                // Built from response.sources after the list is applied, so each response creates
                // and sends a new requester.
                pollingDelegateFactory.create(response.sources, mAlarmApplication).sendRequest()

                // Clears the flag set by doRefreshCalled, even if applyWaterList returned early
                // for lack of a view context.
                updateState { disableRefreshing(it) }
            }
        }
    }

    override fun openWaterMeter(waterMeterDeviceId: Int) {
        view?.showWaterMeterDetails(waterMeterDeviceId)
    }

    override fun showEmptyState() {
        // The call is dropped when no view is attached.
        val delegate = view ?: return
        delegate.showEmptyState()
    }

    //region OverlayClickDelegate -> overlay dispatch

    /**
     * Shows the valve overlay on the tile, or opens the valve details screen when the
     * view supports it.
     */
    override fun onValveStatusClicked(deviceId: Int) {
        // Tracking runs before the lookup, so clicks on unknown ids are tracked too.
        PendoAnalytics.trackLocationEvent(
            "Water",
            "Feature Screen",
            "Valve_Status_View_Clicked",
        )

        // Matches by getId(); an id not among the current presentables makes the click do nothing
        // beyond tracking.
        val valve = waterData.waterMeterValvePresentables.firstOrNull { it.getId() == deviceId }
        if (valve != null) {
            // A null view also fails this check, so the overlay path is taken.
            if (view?.isValveActionEnabled != true) {
                // For example, clicking device 7 sets showOverlay on item 7 and clears it on every
                // other valve item.
                updateState { selectValve(deviceId, it) }
                return
            }
            // Passes every valve's data plus the clicked valve's position, for example index 2 for
            // the third presentable.
            view?.showItemAt(
                waterData.waterMeterValvePresentables.map { it.data },
                waterData.waterMeterValvePresentables.indexOf(valve),
            )
        }
    }

    override fun doRefreshCalled() {
        super.doRefreshCalled()
        // Sets the flag before the request, so it stays on until showWebServiceResult clears it.
        updateState { enableRefreshing(it) }
        // Same request as onStart but with an extra trailing argument of 2.
        model?.getWaterList(null, false, false, 2)
    }

    /** Hides the valve overlay. */
    override fun dismissValveOverlay() {
        PendoAnalytics.trackLocationEvent(
            "Water",
            "Feature Screen",
            "Valve_Overlay_Dismissed",
        )
        // Only showOverlay changes; loading spinners and all other state stay as they are.
        updateState { clearValveSelection(it) }
    }

    /** Requests opening (desired state 3) or closing of a valve. */
    override fun toggleValve(waterMeterValveId: Int, desiredState: Int, waterMeterValveName: String) {
        // Any desiredState other than 3 is tracked as Valve_Close.
        PendoAnalytics.trackLocationEvent(
            "Water",
            "Feature Screen",
            if (desiredState == 3) {
                "Valve_Open"
            } else {
                "Valve_Close"
            },
        )

        // The request goes out first, and the local state below is updated at once without waiting
        // for its result.
        model?.setZalneRoState(waterMeterValveId, desiredState, true, "Feature Screen")

        // Instantly dismiss the overlay and spin the one valve we're changing.
        updateState { updateValveState(waterMeterValveId, it) }

        // updateValveState leaves waterMeterValveState unchanged; that field is rebuilt only when
        // buildState runs on a new list.
        view?.setValveState(desiredState, waterMeterValveName)
    }

    private fun applyWaterList(response: GetWaterListResponse) {
        // Resources need a view context; with no view the response is dropped, and waterData and
        // the state keep their old contents.
        val context = view?.getViewContext() ?: return

        // Permission is checked on every apply, so a change shows up with the next response.
        populateState(response, validate(WaterPermission()), context)
        // State is derived only after every waterData list has been replaced.
        refreshState()
    }

    private fun populateState(
        model: GetWaterListResponse,
        hasWritePermission: Boolean,
        context: Context,
    ) {
        // Each zone becomes a SensorPresentable built with sensor resources.
        waterData.waterSensorPresentables = model.zones.map { leak ->
            SensorPresentable(
                mAlarmApplication.customerId,
                leak,
                PresentableParams(
                    hasWritePermission,
                    ResourceCollections.sensorResources(context),
                ),
            )
        }

        // Each entry of sensors becomes an ObtaViaPresentable built with keypad resources.
        waterData.obtaViaPresentables = model.sensors.map { sump ->
            ObtaViaPresentable(
                mAlarmApplication.customerId,
                sump,
                PresentableParams(
                    hasWritePermission,
                    ResourceCollections.keypadResources(context),
                ),
            )
        }

        // Meter presentables come from sources, with zone resources and a WaterStatus built with
        // null and 0.
        val waterMeters = WaterMeterValveListMapper.toPresentables(
            WaterMeterValveListParams(
                waterMeterValves = model.sources,
                waterStatusPresentable = WaterStatus(null, 0, context),
                customerId = mAlarmApplication.customerId,
                uberPollingManager = mAlarmApplication.repository,
                hasWritePermission = hasWritePermission,
                resourcesCollection = ResourceCollections.zoneResources(context),
            ),
        )

        // Must be assigned before the usage mapping below, which looks meters up in this list.
        waterData.waterMeterValvePresentables = waterMeters

        // A null getTanks() gives an empty list. Otherwise each usage entry of each source becomes
        // one WaterUsageModel, so two sources with three entries each give six.
        waterData.waterUsageDataPresentables =
            model.getTanks()?.flatMap { source ->
                source.meterUsageData.map { usageData ->
                    val meterSource =
                        waterData.waterMeterValvePresentables.first { it.id == source.deviceId }

                    WaterUsageModel(
                        context,
                        meterSource.id,
                        meterSource.getLastReadingAge(),
                        meterSource.getUsageInfo(),
                        usageData,
                    )
                }
            } ?: emptyList()
    }

    private fun refreshState() {
        // Only meters where isDataAvailable() is true feed the calibration and usage cards;
        // buildState builds the valve cards from the unfiltered list.
        val meters = waterData.waterMeterValvePresentables.filter { it.isDataAvailable() }
        // Fields that buildState does not set, such as isRefreshing, are carried over from the old
        // state.
        updateState { buildState(waterData, meters, it) }
    }

    /** Clears the refreshing flag once the water list has been received. */
    private fun disableRefreshing(oldState: WaterV2State) =
        oldState.copy(isRefreshing = false)

    /** Sets the refreshing flag when a refresh starts. */
    private fun enableRefreshing(oldState: WaterV2State) =
        oldState.copy(isRefreshing = true)

    /**
     * The single entry point through which each reducer in this file is applied to
     * presenterStateDelegate.
     */
    fun updateState(block: (WaterV2State) -> WaterV2State) {
        presenterStateDelegate.update(block)
    }
}

//region Pure state-reduction helpers

/** Assembles the full screen state from the indexed data + current valve statuses. */
private fun buildState(
    waterData: WaterV2PresentableDependencyProvider,
    meters: List<WaterMeterPresentable>,
    old: WaterV2State,
): WaterV2State {
    // True as soon as at least one ObtaVia presentable exists.
    val hasObtaVia = waterData.obtaViaPresentables.isNotEmpty()

    val deviceItems = buildUsageResult(waterData)

    // Among the data-available meters, only valve-enabled ones become calibration cards, each
    // rebuilt with isLoading and showOverlay false.
    val calibrationItems = meters
        .filter { it.isValveEnabled() }
        .map { meter ->
            WaterMeterValveCardModel(
                id = meter.id,
                deviceDescription = meter.title ?: "",
                valveAndCapitalizedStatusDescriptionResId = meter.getValveCapitalizedLabelResId(),
                waterMeterValveState = meter.getModel(),
                deviceStatusColorHd = meter.layoutRes,
                iconHd = meter.priority2,
                isPolling = meter.isPolling(),
                isLoading = false,
                showOverlay = false,
            )
        }

    // buildMeterItems keeps the non-valve meters, the complement of the calibration filter.
    val usageItems = buildMeterItems(meters, waterData.waterUsageDataPresentables)

    // Valve cards come from every meter presentable that reports isWaterFlowing, not just the
    // data-available ones. They start with no overlay or spinner, so a rebuild clears any loading
    // flag set by toggleValve.
    val valveItems = mapValveItems(
        waterData.waterMeterValvePresentables.filter { it.isWaterFlowing() },
    )

    return old.copy(
        hasObtaVia = hasObtaVia,
        waterDeviceItems = deviceItems,
        waterCalibrationSetupItems = calibrationItems,
        waterUsageModels = usageItems,
        zalneRoItems = valveItems,
    )
}

/** Combines the leak sensors and sump pumps into the device list. */
private fun buildUsageResult(
    waterData: WaterV2PresentableDependencyProvider,
): DayList<WaterDevice> {
    // An empty list of leak sensors and ObtaVia presentables skips the mapper and gives an empty
    // persistent list.
    val hasLeak = waterData.waterSensorPresentables.any()
    val hasSomething =
        hasLeak || waterData.obtaViaPresentables.any()

    if (!hasSomething) {
        return persistentListOf()
    }

    val devices = WaterStatusMapper.combineToListItems(
        waterData.waterSensorPresentables,
        waterData.obtaViaPresentables
    )
    // The mapper's result is copied into an immutable list for the state.
    return devices.toImmutableList()
}

/** Flatten the meter presentables into per-meter usage cards with their sorted charts. */
private fun buildMeterItems(
    meters: List<WaterMeterPresentable>,
    usageDataItems: List<WaterUsageModel>,
): List<WaterUsageCardModel> = meters
    .filter { !it.isValveEnabled() }
    .map { meter ->
        val item = WaterUsageCardModel(id = meter.id, deviceDescription = meter.title ?: "")

        // Branches are checked in order: isBusy beats an issue, an issue beats insufficient data,
        // and only the remaining meters get the usage text with a usage amount.
        item.waterUsageText = when {
            meter.isBusy -> WaterUsageFormatter.WaterUsageText(
                statusDescriptionStringRes = StringResources.water_water_meter_offline_status_description,
            )
            meter.isIssueVisible() -> {
                // Issue codes 95, 96 and 97 pick the low, medium and high flow descriptions; any
                // other code falls back to the general unexpected usage text.
                val descriptionRes = when (meter.getIssueCode()) {
                    95 -> StringResources.water_meter_unexpected_low_flow_description
                    96 -> StringResources.water_meter_unexpected_medium_flow_description
                    97 -> StringResources.water_meter_unexpected_high_flow_description
                    else -> StringResources.water_water_meter_unexpected_usage_description
                }
                // Only this branch marks the card as an issue.
                item.isIssue = true
                WaterUsageFormatter.WaterUsageText(
                    statusDescriptionStringRes = descriptionRes,
                    waterMeterStatusColorRes = meter.getMeterStatusLabelResId(),
                )
            }
            meter.isInsufficientData() ->
                WaterUsageFormatter.WaterUsageText(
                    statusDescriptionStringRes = StringResources.water_water_meter_insufficient_data_description,
                )
            else -> WaterUsageFormatter.WaterUsageText(
                statusDescriptionStringRes = StringResources.water_water_meter_usage_description,
                waterUsageStringRes = meter.getWaterUsageResId(),
                waterMeterStatusColorRes = meter.getMeterStatusLabelResId(),
            )
        }

        // Keeps this meter's models of type 0, 10 or 20, sorted by type, so types 20, 0, 10 become
        // 0, 10, 20.
        val usageModels = usageDataItems
            .filter { it.deviceId == meter.id && it.type in listOf(0, 10, 20) }
            .sortedBy { it.type }
        // Charts are kept only if at least one model has data; otherwise the card gets an empty
        // list and defaultChartIndex is left as the card sets it.
        if (usageModels.isNotEmpty() && usageModels.any { it.hasData }) {
            // After sorting, type 10 is at index 1 when all three types exist, or at index 0 when
            // type 0 is missing; indexOfFirst returns -1 if there is no type 10.
            item.defaultChartIndex = usageModels.indexOfFirst { it.type == 10 }
            item.waterUsageDataPresentables = usageModels.toImmutableList()
        } else {
            item.waterUsageDataPresentables = persistentListOf()
        }

        item
    }

/** Maps valve presentables to valve cards. */
private fun mapValveItems(
    zalneRoPresentables: List<WaterMeterPresentable>,
): List<WaterMeterValveCardModel> = zalneRoPresentables.map { meter ->
    WaterMeterValveCardModel(
        id = meter.id,
        deviceDescription = meter.title ?: "",
        valveAndCapitalizedStatusDescriptionResId = meter.getValveCapitalizedLabelResId(),
        waterMeterValveState = meter.getModel(),
        deviceStatusColorHd = meter.layoutRes,
        iconHd = meter.priority2,
        isPolling = meter.isPolling(),
        isLoading = false,
        showOverlay = false,
    )
}

/** Shows the overlay on the selected valve only. */
private fun selectValve(deviceId: Int, old: WaterV2State): WaterV2State = old.copy(
    zalneRoItems = old.zalneRoItems.map {
        // For example, selecting device 7 shows the overlay on item 7 and hides it on every other
        // valve.
        it.copy(showOverlay = it.id == deviceId)
    },
)

/** Hides the valve overlay, leaving tiles untouched. */
private fun clearValveSelection(old: WaterV2State): WaterV2State = old.copy(
    zalneRoItems = old.zalneRoItems.map { it.copy(showOverlay = false) },
)

/** Hide the overlay and start the spinner on the valve being toggled (optimistic). */
private fun updateValveState(deviceId: Int, old: WaterV2State): WaterV2State = old.copy(
    zalneRoItems = old.zalneRoItems.map {
        // For example, toggling valve 7 puts the spinner only on item 7, clears it on every other
        // item and hides every overlay.
        it.copy(
            isLoading = it.id == deviceId,
            showOverlay = false,
        )
    },
)
//endregion
