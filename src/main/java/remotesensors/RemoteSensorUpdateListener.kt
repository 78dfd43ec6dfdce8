package remotesensors

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.thermostat.request.GetThermostatsListRequest
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse

/**
 * Once the thermostat list comes back, polls the remote temperature sensors whose update command
 * was sent (their ids, collected by the dashboard), for the request's customer.
 */
class RemoteSensorUpdateListener(
    request: GetThermostatsListRequest,
    private val application: AlarmAppContract,
    private val sensorIds: ArrayList<Int?>,
    msaManager: SystemGroupStore
) : MwsRequest<GetThermostatsListResponse>(request, application, null, msaManager) {

    override fun onResponse(response: GetThermostatsListResponse) {
        super.onResponse(response)
        application.repository.startPollingTemperatureSensors(sensorIds.filterNotNull(), customerId)
    }
}
