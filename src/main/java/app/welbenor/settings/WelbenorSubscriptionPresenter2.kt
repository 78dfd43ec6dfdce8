package app.welbenor.settings

import app.alarm.model.DeviceStatus
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSubscriptionView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response.GetWelbenorSubscriptionsResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

/**
 * Transforms raw subscription webservice responses into display models.
 */
class WelbenorSubscriptionPresenter2 {

    /**
     * Maps each active profile to a WelbenorProfileModel, marking as manager the profile whose
     * loginId matches the first stored account status, and calls showSeatsAndProfiles().
     */
    fun loadSubscriptions(application: AlarmAppContract, response: GetWelbenorSubscriptionsResponse, view: WelbenorSubscriptionView) {
        val accountStatus = application.getResponse(PelreRelAccountStatusListResponse::class.java)
        // With no stored account status this is null, so no profile is marked as manager.
        val currentUserLoginId: Int? = accountStatus?.items?.firstOrNull()?.loginId

        val usedSeats = response.activeUsers
        val totalSeats = response.allowedSubscriptions
        // Only ACTIVE profiles are listed, but the seat counts come from the response unchanged,
        // so usedSeats can differ from the list size.
        val profileModels = response.welbenorProfiles
            .filter { it.status == DeviceStatus.ACTIVE.statusCode }
            .map { profile ->
                WelbenorProfileModel(profile).apply {
                    // The null check stops a missing current user from matching any profile.
                    isManager = currentUserLoginId != null && profile.loginId == currentUserLoginId
                }
            }

        view.showSeatsAndProfiles(usedSeats, totalSeats, profileModels.toMutableList())
    }
}
