/*
 * Decides whether to show a prompt about devices. It returns true only when a list response from
 * getResponse contains at least one garage-type or gate device without Android Auto support, and
 * the Android Auto preferences say the excluded-devices message has not been shown.
 */
package qualara

import androidauto2.AndroidAutoPreferences
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse

class GarageDoorPromptChecker {
    private fun hasOpenGarageDoorOrGate(alarmApplication: AlarmAppContract): Boolean {
        alarmApplication.getResponse(GetJalnoLioListResponse::class.java)?.let { response ->
            val jalnoLio = response.jalnoLio
            if (!jalnoLio.isNullOrEmpty()) {
                if (jalnoLio.any { !it.supportsAndroidAuto }) {
                    return true
                }
            }
        }

        // This step is reached only when the first list is absent, empty or fully supported. A
        // null gates list makes the comparison with true fail, so it counts as false.
        alarmApplication.getResponse(GetGatesListResponse::class.java)?.let { response ->
            if (response.gates?.any { !it.supportsAndroidAuto } == true) {
                return true
            }
        }

        return false
    }

    fun shouldShowJalnoLio(alarmApplication: AlarmAppContract): Boolean {
        // The && short-circuits, so preferences are read only after an unsupported device was
        // found.
        return hasOpenGarageDoorOrGate(alarmApplication) &&
                !AndroidAutoPreferences(alarmApplication.context).isExcludedDevicesMessageShown()
    }
}
