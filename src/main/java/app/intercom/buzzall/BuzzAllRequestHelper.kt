/*
 * Looks up a customer's intercom readers and buzzes open the ids that getItemIdsWithCamera returns
 * for the given intercom. The public method only launches a coroutine on the caller's scope; the
 * private suspend method builds a new service for each call, fetches the readers, and then sends
 * one buzz request for the selected ids.
 */
package app.intercom.buzzall

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.intercom4.IntercomRequestServiceImpl
import intercom4.getItemIdsWithCamera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.callbacks.NoOpRequestCallbacks

@StabilityInferred(parameters = 1)
class BuzzAllRequestHelper {
    private suspend fun doRequestHelper(alarmApp: AlarmAppContract, intercomId: Int, customerId: Int) {
        val intercomService = IntercomRequestServiceImpl(alarmApp, SessionManager2(), NoOpRequestCallbacks())
        val response = intercomService.fetchIntercomReaders(customerId)
        // The deviceId passed to the public method arrives here as intercomId, and only the id
        // list returned from this call is buzzed.
        val itemIdsWithCamera = response.readers.getItemIdsWithCamera(intercomId)
        // Buzzes each reader open, recording the source as OpenIntercomDevicesRequest does.
        intercomService.buzzOpenIntercomDevices(itemIdsWithCamera, "Actionable Notification")
    }

    fun doBuzzAllRequestForIntercomAccessReaders(
        application: AlarmAppContract,
        deviceId: Int,
        coroutineScope: CoroutineScope,
        customerId: Int
    ) {
        // Returns at once; an exception from the fetch or the buzz goes to the scope's own
        // handling, not to this caller.
        coroutineScope.launch {
            doRequestHelper(application, deviceId, customerId)
        }
    }
}
