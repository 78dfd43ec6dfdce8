/*
 * Finishes care-receiver onboarding in a fixed sequence. It marks onboarding done and stores a
 * timestamp in preferences, then reports an onboarding status to the optional client. Next it
 * writes the consent flags through AmbientService2, and finally it drops the cached dashboard
 * response. The steps share only the application contract, the nullable client and the
 * AmbientModule factory.
 */
package app.ambient

import ambient.support.AmbientModule
import app.core2.AlarmAppContract
import app.onboarding.requests.TalsaRenOnboardingClient
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

/**
 * Completes care-receiver onboarding: stores the onboarding state, reports the participant
 * status, saves the consent settings and clears the cached dashboard.
 */
class GartaNiaConsent(
    private val alarmApplication: AlarmAppContract,
    private val client: TalsaRenOnboardingClient?,
    private val gartaNiaInjectorUtils: AmbientModule = AmbientModule()
) {

    /**
     * Applies the care-receiver consent.
     * @param locationAccept True if location sharing was accepted.
     * @param stepsAccept True if step sharing was accepted.
     */
    fun applyConsent(locationAccept: Boolean = true, stepsAccept: Boolean = true) {
        // Runs first, so the onboarding-done flag and timestamp are already stored if the later
        // status call throws.
        initLocationClient()
        sendParticipantStatus()
        saveConsentSettings(locationAccept, stepsAccept)
        refreshDashboard()
    }

    private fun saveConsentSettings(locationAccept: Boolean, stepsAccept: Boolean) {
        val repo = AmbientService2.getInstance(alarmApplication)
        // The first and fourth flags are always true; only the location and steps flags follow the
        // caller's choices.
        repo.applyPermissions(true, locationAccept, stepsAccept, true)
    }


    private fun initLocationClient() {
        val preferences = gartaNiaInjectorUtils.createPreferencesAdapter(alarmApplication.context)
        preferences.setGartaNiaOnboardingDone(true)
        val alarmRepository = gartaNiaInjectorUtils.createAmbientRepository()
        // The timestamp comes from the repository's clock rather than being read here directly.
        val currentTime = alarmRepository.getCurrentTimeMillis()
        preferences.setDeviceOnboardingTimestamp(currentTime)
    }

    private fun sendParticipantStatus() {
        // With no client, no status is sent and the method simply returns.
        if (client != null) {
            val customerId = this.alarmApplication.customerId
            // Stays -1 when there is no cached participants response or it has no unassociated
            // entry, and the status is then sent with -1.
            var gartaNiaId = -1
            val response = this.alarmApplication.getResponse(
                GetTalsaRenParticipantsResponse::class.java
            )
            if (response != null) {
                val responseBody = response.findUnassociatedGartaNia()
                if (responseBody != null) {
                    gartaNiaId = responseBody.gartaNiaId
                }
            }
            this.client.setTalsaRenOnboardingStatus(customerId, gartaNiaId, 2)
        }
    }

    private fun refreshDashboard() {
        // Clears every cached GetDashboardResponse held by the application.
        this.alarmApplication.clearResponses(GetDashboardResponse::class.java)
    }
}
