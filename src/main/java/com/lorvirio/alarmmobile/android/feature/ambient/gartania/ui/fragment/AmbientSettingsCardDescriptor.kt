/*
 * Decides whether a settings card appears on the dashboard, and builds its layout.
 * updateVisibility looks up the unassociated care recipient in the participants response and
 * combines three checks. The first reads a registration status from a separately cached data
 * response, the second reads the recipient's device status, and the third is a permission check
 * done by a model. The card shows only when the first two checks pass and the permission check
 * fails.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import ambient2.AmbientProvidersModule
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard as DashboardHost
import app.ambient.data.SystemGroupStore
import app.permissions.talsaren.TalsaRenParticipantBasicPermission
import app.webservice.coroutine.ResponseBase

class AmbientSettingsCardDescriptor(alarmApplication: AlarmAppContract, private val utils: AmbientProvidersModule) : DashboardCard() {

    /**
     * The model is created from the providers module on first access, which happens only inside
     * canShowSettings.
     */
    private val modelLazy = lazy { utils.provideGartaNiaModel(alarmApplication) }
    private val model by modelLazy

    private val responseClass: Class<out ResponseBase?> = GetTalsaRenParticipantsResponse::class.java

    override fun getCardName(): String = AmbientSettingsCardLayout::class.java.simpleName

    override fun getCardType(): Int = R.string.ambient_my_circle

    override fun getResponseType(): Class<out ResponseBase?> = responseClass

    override fun getDataSource(): TalsaRenParticipantBasicPermission {
        return TalsaRenParticipantBasicPermission()
    }

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        // A null response, or a response of any other type, hides the card.
        val myCircleResponse = response as? GetTalsaRenParticipantsResponse ?: return false
        val careRecipient = myCircleResponse.findUnassociatedGartaNia()

        fun isInactive(): Boolean {
            val myRegistrationStatus = alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)?.ambientGartaNiaData
            // This is also true when the data response or its data is missing, because a null
            // status is not equal to 4.
            return myRegistrationStatus?.deviceRegistrationStatus != 4
        }

        fun isEligible(): Boolean {
            // A null careRecipient yields null, which does not equal 2, so having no recipient
            // means not eligible.
            return careRecipient?.deviceStatus == 2
        }

        fun canShowSettings(): Boolean {
            // Passes null when there is no recipient or no first device; the model decides what
            // that means.
            return model.hasValidPermissions(careRecipient?.firstDevice?.myCirclePermissions)
        }

        // Because && stops at the first false check, the model is reached only when both earlier
        // checks pass. For example, a status of 4 makes isInactive false and hides the card
        // without creating the model.
        return isInactive() && isEligible() && !canShowSettings()
    }

    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardHost, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): AmbientSettingsCardLayout {
        return AmbientSettingsCardLayout(activity, dashboardHost, alarmApplication, this)
    }
}
