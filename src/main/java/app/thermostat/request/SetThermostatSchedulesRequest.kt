/*
 * Sends a full set of schedule transitions for one thermostat and temperature mode, then parses
 * the JSON reply into a SetThermostatSchedulesResponse. The init block adds DeviceId and
 * TemperatureMode. It also builds one XML-like string from the transition list, using the
 * companion's formatTransition for each item. The reply is read as UTF-8 lines, logged in debug
 * builds and decoded with the shared Moshi adapter.
 */
package app.thermostat.request

import app.security.WebRequest
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatScheduleTransitionItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatSchedulesResponse
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * A Web Request to set the Thermostat Schedules
 */
class SetThermostatSchedulesRequest(customerId: Int, deviceId: Int, temperatureMode: Int,
                                    list: List<ThermostatScheduleTransitionItem>) : BaseSessionRequest<SetThermostatSchedulesResponse>(customerId) {

    init {
        addParameter("DeviceId", deviceId.toString())
        addParameter("TemperatureMode", temperatureMode.toString())
        // joinToString uses its default separator ", ". Two items therefore become
        // "<stst><tstl><tsti .../>, <tsti .../></tstl></stst>". An empty list gives
        // "<stst><tstl></tstl></stst>", and list order is kept.
        addParameter("ThermostatScheduleTransitionsList",
                "<stst><tstl>${list.joinToString(transform = ::formatTransition)}</tstl></stst>")
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String {
        return "SetThermostatSchedules"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): SetThermostatSchedulesResponse {
        val inputStream: InputStream? = response.body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (isDebug) {
            Logger2.log(json)
        }
        // If fromJson returns null, the cast throws; otherwise the response is closed and the
        // parsed object returned.
        return (JSONParser.moshi.adapter(SetThermostatSchedulesResponse::class.java).fromJson(json) as SetThermostatSchedulesResponse).also {
            response.close()
        }
    }

    /**
     * formatTransition writes one self-closing tsti element whose attributes come from the item's
     * fields, inserted as their plain string form. For example, dayOfWeek 1, endTime 480,
     * setpointType 0, setpointConvertedDecimal 72.0 and comboLogic 0 give `<tsti dow="1" et="480"
     * spt="0" spcd="72.0" rtsids="…" cl="0"/>`. Here rtsids is whatever StringUtils.joinIntegers
     * returns for the id array.
     */
    companion object {

        /**
         * Format a schedule transition.
         *
         * @param transition the transition to format
         * @return formatted string
         */
        fun formatTransition(transition: ThermostatScheduleTransitionItem): CharSequence =
                "<tsti dow=\"${transition.dayOfWeek}\" et=\"" +
                        "${transition.endTime}\" " +
                        "spt=\"${transition.setpointType}\" " +
                        "spcd=\"${transition.setpointConvertedDecimal}\" " +
                        "rtsids=\"${StringUtils.joinIntegers(transition.rtsDeviceIdsArray)}\" " +
                        "cl=\"${transition.comboLogic}\"/>"
    }
}
