/*
 * Builds analytics events about the mobile credential screen and sends them to Firebase and Pendo.
 * logOpenCredentialScreen fills one lowercase parameter map from the location and the
 * ApplicationStatus, sends it to Firebase, then adds the API level and sends the same map to
 * Pendo. logCommunicationCounts sends four counts to Pendo only. Apart from the injected status
 * detector, the class keeps no state.
 */
package app.credential

import android.os.Build
import app.analytics5.FirebaseAnalyticsTracker
import app.analytics5.PendoAnalytics
import app.credentials.StatusDetector
import hardware.ApplicationStatus
import hardware.isNfcRelated
import hardware.toActionName
import hardware.toCategory
import java.util.Locale

class CredentialAnalytics(
    private val secureNfcStateDetector: StatusDetector
) {

    fun logOpenCredentialScreen(location: String, appState: ApplicationStatus) {
        val analyticsItems = hashMapOf<String, String>()
        analyticsItems["location"] = location.lowercase(Locale.ROOT)
        analyticsItems["communication"] = appState.toCategory()
        analyticsItems["required_action"] = appState.toActionName().lowercase(Locale.ROOT)

        // The detector is queried only for NFC-related states; for any other state the secure_nfc
        // key is absent from both events.
        if (appState.isNfcRelated()) {
            analyticsItems["secure_nfc"] = secureNfcStateDetector.detectStatus().name.lowercase(Locale.ROOT)
        }

        FirebaseAnalyticsTracker.logEventWithParameters(
            eventName = "open_mobile_credential_screen",
            additionalParameters = analyticsItems
        )

        // Added only after the Firebase call, so the Firebase event is built without api_version
        // and the Pendo event has it.
        analyticsItems["api_version"] = Build.VERSION.SDK_INT.toString()

        // The location comes from the map, so Pendo receives the lowercased value and not the raw
        // argument.
        PendoAnalytics.trackLocationEventWithParameters(
            featureName = "mobile_credential",
            location = analyticsItems["location"],
            eventName = "open_mobile_credential_screen",
            additionalParameters = analyticsItems
        )
    }

    fun logCommunicationCounts(
        countNfcSuccessful: Int,
        countNfcGenericError: Int,
        countBtSuccessful: Int,
        countBtGenericError: Int
    ) {
        // Counts are sent as strings, so 3 successful NFC exchanges become "3"; the location is
        // the fixed feature name.
        PendoAnalytics.trackLocationEventWithParameters(
            featureName = "mobile_credential",
            location = "mobile_credential",
            eventName = "credential_communication_count",
            additionalParameters = hashMapOf(
                "count_nfc_successful" to countNfcSuccessful.toString(),
                "count_nfc_failed" to countNfcGenericError.toString(),
                "count_bt_successful" to countBtSuccessful.toString(),
                "count_bt_failed" to countBtGenericError.toString()
            )
        )
    }
}
