/*
 * Shows an error card built from a cached participants response, with a button that opens a login
 * information web view. hasData reads the cached response, stores it and reports whether it
 * differs from the one seen before. refreshContent then looks up the unassociated entry's urlToken
 * and writes it into the error message view. The text can only appear after bindContent has stored
 * the view binding, because until then the binding field is null and the update does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import ambient.MyCircleCardDescriptor
import ambient3.AmbientErrorKey
import app.core2.AlarmAppContract
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.screen2.ScreenId
import app.ui.binding2.LoginInformationBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard

/**
 * The lint suppression is needed because this view is built only through a constructor that takes
 * the activity, host, application and card, not the standard View constructors.
 */
@SuppressLint("ViewConstructor")
class AmbientErrorCardLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: MyCircleCardDescriptor
) : AlarmCardLayout<MyCircleCardDescriptor>(activity, dashboardHost, alarmApplication, dashboardCard) {

    override val metricId: String = AmbientErrorKey.metricId()

    override fun isHeaderEnabled(): Boolean = false

    override fun getContentLayoutResource(): Int = LayoutIds.ambient_error_card

    private var participantsResponse: GetTalsaRenParticipantsResponse? = null
    /**
     * This stays null until bindContent runs, so any earlier refresh leaves the views untouched.
     */
    private var binding: LoginInformationBinding? = null

    override fun usesLayoutHost(): Boolean = false

    override fun hasData(): Boolean {
        // With nothing cached, this returns false and keeps the previously stored response.
        val response = getCachedResponse(GetTalsaRenParticipantsResponse::class.java) ?: return false

        // The first response ever seen counts as a change; later ones are compared with !=, so a
        // response equal to the stored one reports no change.
        val hasChanged = if (participantsResponse == null) {
            participantsResponse = response
            true
        } else {
            participantsResponse != response
        }

        // Keeping the latest response here means the next call compares against it, and
        // refreshContent reads it.
        participantsResponse = response

        return hasChanged
    }

    override fun refreshContent() {
        updateErrorText()
    }

    private fun updateErrorText() {
        // This returns early when there is no response, no unassociated entry, or no token.
        val errorMessage = participantsResponse?.findUnassociatedGartaNia()?.urlToken ?: return
        // An empty token leaves whatever text the view already shows.
        if (errorMessage.isNotEmpty()) {
            binding?.errorMessage?.text = errorMessage
        }
    }

    override fun bindContent(content: View) {
        val binding = LoginInformationBinding.bind(content)

        binding.loginInformationButton.setOnClickListener {
            val webViewFragment = EmberWebViewFragment.newInstance(ScreenId.LOGIN_INFORMATION,
                StringResources.menu_login_information_web
            )
            openFragmentFromCard(webViewFragment, true)
        }

        // The qualified this is required because the local val binding shadows the property.
        this@AmbientErrorCardLayout.binding = binding
    }
}
