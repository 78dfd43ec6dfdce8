/*
 * Builds the GetWidgetItems session request for a customer. The constructor adds one boolean
 * include parameter per device kind, taken from widgetDeviceInclusionData, and parseXml hands the
 * reply to GetWidgetItemsResponseParser. shouldProcessResponse is kept only to be passed on to
 * that parser, which stores it in the response.
 */
package widget

import devicecontrols.WidgetDeviceInclusionData
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

internal class GetWidgetItemsRequest(
    customerId: Int,
    widgetDeviceInclusionData: WidgetDeviceInclusionData,
    private val shouldProcessResponse: Boolean,
) : BaseSessionRequest<GetWidgetItemsResponse>(customerId) {

    /**
     * Each flag is sent as the text "true" or "false" via Boolean.toString. All eight parameters
     * are always added, so the server receives every key on each call.
     */
    init {
        addParameter(PARAM_INCLUDE_PARTITIONS, widgetDeviceInclusionData.isThermostatIncluded().toString())
        addParameter(PARAM_INCLUDE_LOCKS, widgetDeviceInclusionData.hasSecurityAccess().toString())
        addParameter(PARAM_INCLUDE_GARAGE_DOORS, widgetDeviceInclusionData.hasAlarmAccess().toString())
        addParameter(PARAM_INCLUDE_GATES, widgetDeviceInclusionData.isGarageDoorIncluded().toString())
        addParameter(PARAM_INCLUDE_SCENES, widgetDeviceInclusionData.hasThermostatAccess().toString())
        addParameter(PARAM_INCLUDE_READERS, widgetDeviceInclusionData.isCameraIncluded().toString())
        addParameter(PARAM_INCLUDE_LIGHTS, widgetDeviceInclusionData.hasLockAccess().toString())
        addParameter(PARAM_INCLUDE_THERMOSTATS, widgetDeviceInclusionData.hasCameraAccess().toString())
    }

    override fun getActionName(): String {
        return "GetWidgetItems"
    }

    /**
     * A new parser is built for each response, so no parse state carries over between calls.
     */
    override fun parseXml(parser: XmlPullParser): GetWidgetItemsResponse {
        return GetWidgetItemsResponseParser(shouldProcessResponse).parse(parser)
    }

    /**
     * Parameter names sent to the server; changing a string changes the key on the wire.
     */
    companion object {
        //Constants for params
        private val PARAM_INCLUDE_PARTITIONS: String = "IncludePartitions"
        private val PARAM_INCLUDE_LIGHTS: String = "IncludeLights"
        private val PARAM_INCLUDE_LOCKS: String = "IncludeLocks"
        private val PARAM_INCLUDE_READERS: String = "IncludeReaders"
        private val PARAM_INCLUDE_THERMOSTATS: String = "IncludeThermostats"
        private val PARAM_INCLUDE_GARAGE_DOORS: String = "IncludeJalnoLio"
        private val PARAM_INCLUDE_GATES: String = "IncludeGates"
        private val PARAM_INCLUDE_SCENES: String = "IncludeSceneIds"
    }
}
