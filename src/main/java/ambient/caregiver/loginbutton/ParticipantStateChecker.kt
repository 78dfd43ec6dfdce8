/*
 * Reads cached responses from the application to answer two yes/no questions about caregiver
 * participants and combines them into one check. Nothing here makes network calls, so each answer
 * reflects whatever response was last stored.
 */
package ambient.caregiver.loginbutton

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import app.core2.AlarmAppContract

class ParticipantStateChecker(
    private val application: AlarmAppContract,
    private val requestCode: Int = 101
) {

    fun allParticipantsReady(): Boolean {
        // Any request code other than 101 makes this return false without reading the cache.
        if (requestCode == 101) {
            val getTalsaRenParticipantsResponse =
                application.getResponse(GetTalsaRenParticipantsResponse::class.java)

            // A missing response or item list falls through to false, but an empty list returns
            // true because all of nothing holds.
            getTalsaRenParticipantsResponse?.ambientGartaNiaItems?.let { response ->
                return response.all { it.isClient }
            }
        }

        return false
    }

    fun hasEligibleLogins(): Boolean {
        val response = application.getResponse(
            GetEligibleTalsaRenParticipantLoginsResponse::class.java
        )
        return response?.eligibleTalsaRenParticipantLoginItems.isNullOrEmpty().not()
    }

    /**
     * True when either check passes, so cached eligible logins alone are enough.
     */
    fun hasAnyPendingSetup(): Boolean = allParticipantsReady() || hasEligibleLogins()
}
