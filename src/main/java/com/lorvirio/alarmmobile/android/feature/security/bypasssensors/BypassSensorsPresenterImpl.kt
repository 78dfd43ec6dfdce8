/*
 * Runs a screen where the user picks sensors to bypass or unbypass, either on their own or as part
 * of arming partitions in stay or away mode. Each sensor click moves the sensor into one of two
 * maps keyed by sensor key. bypassSensors and armSystem turn those maps into per-partition summary
 * strings and key lists for the request sender built in createComponent. Poll and sensor-status
 * responses rebuild the sensor and partition lists and redraw the view.
 */
package com.lorvirio.alarmmobile.android.feature.security.bypasssensors

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import security.arming.ArmingCommandFactory
import security.arming.BypassSensorsRequest
import security.arming.SecurityPollType
import security.arming2.ArmingOption as ArmingOptionEnum
import app.dashboard.items.SensorDashboardItem
import security.display.SecurityViewUtils
import security.display.SensorFilter
import security.display.SetCodec
import arming.ArmingState
import app.norreza.BypassSensorsParams
import app.norreza.NorreZaRequestSender
import app.norreza.NorreZaService
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusModel
import app.webservice.coroutine.ResponseBase

class BypassSensorsPresenterImpl(bypassSensorsParams: BypassSensorsParams) : AlarmPresenterImpl<BypassSensorsView, NorreZaService>(bypassSensorsParams.application, bypassSensorsParams.msaManager, bypassSensorsParams.requestProcessor), BypassSensorsPresenter {
    private var sensors: List<SensorDashboardItem>
    private val params: BypassSensorsParams
    private val armingOptions: HashSet<ArmingOptionEnum>
    /**
     * Holds sensors marked for bypass. A key is never in this map and unbypassedSensors at once,
     * because each click moves it from one to the other.
     */
    private val bypassedSensors = HashMap<Int, SensorDashboardItem>()
    private val unbypassedSensors = HashMap<Int, SensorDashboardItem>()

    init {
        this.params = bypassSensorsParams
        this.sensors = SecurityViewUtils.wrapSensors(bypassSensorsParams.listOfSensors, host.repository)
        // Arming options arrive encoded and are decoded once here, then passed unchanged to
        // armPartitions.
        this.armingOptions = SetCodec.decode(bypassSensorsParams.armingOptions) as HashSet<ArmingOptionEnum>
    }

    override fun onItemClicked(sensor: SensorDashboardItem?) {
        view?.showSensorSelected(sensor)
        sensor?.let {
            // An open sensor is recorded as bypassed and a closed one as unbypassed. Clicking the
            // same sensor again overwrites its entry rather than adding a second one.
            if (sensor.isOpen) {
                bypassedSensors[sensor.sensorKey] = sensor
                unbypassedSensors.remove(sensor.sensorKey)
            } else {
                bypassedSensors.remove(sensor.sensorKey)
                unbypassedSensors[sensor.sensorKey] = sensor
            }

            // The save button follows selections only in bypass-only mode; in arming mode this
            // method leaves it alone.
            if (params.justBypass) {
                if (hasBypassChanges()) {
                    view?.showSaveButton()
                } else {
                    view?.hideSaveButton()
                }
            }
        }
    }

    // Builds "partitionId:key,key;" for each partition that has changed sensors
    private fun buildSensorSummary(changedSensors: Collection<SensorDashboardItem>): String {
        val partitionsSummaryBuilder = StringBuilder()
        if (changedSensors.isNotEmpty()) {
            for (armingStateItem in params.listOfPartitions) {
                // Sensors are matched to partitions by zone equal to partition id. For example,
                // changed sensors with keys 5 and 7 in zone 1 give "1:5,7;". A sensor whose zone
                // matches no listed partition is left out of every summary.
                val changedSensorsInPartition = changedSensors.filter { it.zone == armingStateItem.id }

                if (changedSensorsInPartition.isNotEmpty()) {
                    partitionsSummaryBuilder.append("${armingStateItem.id}:").append(changedSensorsInPartition.map { it.sensorKey }.joinToString(","))
                            .append(";")
                }
            }
        }

        return partitionsSummaryBuilder.toString()
    }

    private fun hasBypassChanges(): Boolean {
        // This is true once any sensor has been clicked, even if the click left the sensor in its
        // starting state.
        return (bypassedSensors.isNotEmpty() || unbypassedSensors.isNotEmpty())
    }

    override fun createComponent(): NorreZaService {
        return NorreZaRequestSender(host, mRequestProcessor, this, ArmingCommandFactory())
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        // The request class name stored in the extras tells which request finished.
        val extra = extraData?.getString("REQUEST_CLASS")

        if (extra == BypassSensorsRequest::class.java.canonicalName) {
            view?.showRequestComplete()
        } else if (extra == SecurityPollType::class.java.canonicalName) {
            // A security poll counts as completion only when it was not polling for a bypass; a
            // missing flag counts as not polling.
            if (extraData?.getBoolean("EXTRA_POLLING_FOR_BYPASS") != true) {
                view?.showRequestComplete()
            }
        }
    }

    override fun onMenuCreated() {
        if (view != null) {
            if (params.justBypass) {
                view?.showLoadingState()

                // With no supervised sensor the save button stays hidden, even if selections
                // exist.
                if (sensors.any { sensor -> sensor.isSupervised }) {
                    if (hasBypassChanges()) {
                        view?.showSaveButton()
                    } else {
                        view?.hideSaveButton()
                    }
                } else {
                    view?.hideSaveButton()
                }
            } else {
                view?.showUnavailable()
            }
        }
    }

    override fun armSystem() {
        // Arms every listed partition with the decoded options. Bypassed and unbypassed sensors
        // are sent twice: as partition summaries and as plain key lists.
        model?.armPartitions(
            host.customerId,
            if (params.isArmStay) ArmingState.ARM_STAY else ArmingState.ARM_AWAY,
            armingOptions,
            ArrayList(params.listOfPartitions.map { it.id }),
            buildSensorSummary(bypassedSensors.values),
            buildSensorSummary(unbypassedSensors.values),
            bypassedSensors.keys.toCollection(ArrayList()),
            unbypassedSensors.keys.toCollection(ArrayList())
        )
    }

    override fun onStart() {
        super.onStart()

        if (view != null) {
            if (params.justBypass) {
                view?.showDisarmed()
            } else {
                if (params.isArmStay) {
                    view?.showArmedStay()
                } else {
                    view?.showArmedAway()
                }
            }

            view?.showSensors(sensors, params.listOfPartitions)
        }
    }

    override fun <T : ResponseBase?> onRequestSuccess(response: T, extraData: Bundle?) {
        val type = extraData?.getString("REQUEST_CLASS")
        val sensorData: List<SensorStatusItem>
        val armingData: ArrayList<ArmingStateItem>

        // Each request type supplies one half of the data, and the other half comes from the
        // host's last stored response. A missing stored response yields empty data, and any other
        // request type is ignored.
        if (type == SecurityPollType::class.java.canonicalName) {
            val sensorStatusListResponse = host.getResponse(GetSensorStatusItemListResponse::class.java)
            sensorData = sensorStatusListResponse?.sensors ?: emptyList()
            armingData = (response as GetSecuritySystemListResponse).armingStates

        } else if (type == SensorStatusModel::class.java.canonicalName) {
            sensorData = (response as GetSensorStatusItemListResponse).sensors
            val securitySystemListResponse = host.getResponse(GetSecuritySystemListResponse::class.java)
            armingData = securitySystemListResponse?.armingStates ?: ArrayList()

        } else return

        // Replaces the sensor list with the filtered set but leaves both selection maps untouched,
        // so earlier picks survive a refresh.
        this.sensors = SecurityViewUtils.wrapSensors(SensorFilter.getBypassedSensors(sensorData, params.justBypass), host.repository)
        // Partitions are overwritten in params, so later summaries and arming requests use the
        // refreshed ids.
        params.listOfPartitions = armingData

        view?.showSensors(sensors, params.listOfPartitions)
    }

    override fun bypassSensors() {
        // With no selections, no request is sent.
        if (hasBypassChanges()) {
            model?.bypassSensors(host.customerId,
                    buildSensorSummary(bypassedSensors.values),
                    buildSensorSummary(unbypassedSensors.values),
                    bypassedSensors.keys.toCollection(ArrayList()),
                    unbypassedSensors.keys.toCollection(ArrayList()))
        }
    }
}
