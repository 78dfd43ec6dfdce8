package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import app.dashboard.card.ToggleDashboardCard
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import alarm.card.CardHost
import app.dashboard.cards2.CaregiverCard
import alarm.card.BaseCard
import app.permissions.talsaren.TalsaRenOrEssencePermission
import app.events.model.IconIds
import ambient.caregiver.loginbutton.AmbientModule
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import permissions6.PermissionCheck as SingleUserPermissionRequirement
import resources.R
import app.util2.FeatureFlags
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase

/**
 * The default arguments create the real store and module. Other instances can be passed in
 * instead.
 */
class CareGiverDashboardCard(
        private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
        private val careGiverInjectorUtils: AmbientModule = AmbientModule()
) : ToggleDashboardCard(), PresenterProvider<CardAmbientCareGiverPresenter> {

    override fun getFragment(): AlarmFragment {
        // The feature flag is read on every call, so the fragment type can change between calls.
        return if (FeatureFlags.isSecureAccessEnabled()) AmbientCareRecipientsFragmentV2() else AmbientCareRecipientsFragment()
    }

    override fun getDataSource(): SingleUserPermissionRequirement {
        return TalsaRenOrEssencePermission()
    }


    override fun getCardName(): String {
        // The canonical name is used here and passed to CaregiverCard, while getDescription uses
        // the simple name.
        return CardAmbientCareGiverLayout::class.java.canonicalName
    }

    override fun getCardType(): Int = R.string.ambient_my_circle

    override fun getDescription(): String {
        return CardAmbientCareGiverLayout::class.java.simpleName
    }

  /**
   * This value is returned as the card's toggle key.
   */
  private val cardOrder = 36
    override fun getTitleResId(): Int = IconIds.featureWellness

    private val participantType: Class<out ResponseBase> = GetTalsaRenParticipantsResponse::class.java

    override fun getToggleKey(): Int {
        return cardOrder
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return participantType
    }

    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: dashboard5.DashboardCard, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): CardAmbientCareGiverLayout {
        return CardAmbientCareGiverLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun createPresenter(alarmApplication: AlarmAppContract): CardAmbientCareGiverPresenter {
        return CardAmbientCareGiverPresenterImpl(alarmApplication)
    }


    // Shown when there are care receivers or the user holds either of the care giver permissions.
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        // Any response of another type hides the card. The two permission checks run only when the
        // care receiver list is empty, and the analytics check only if the first permission check
        // fails.
        return ((response is GetTalsaRenParticipantsResponse) &&
                (!response.ambientGartaNiaItems.isEmpty()
                        || multiSystemAccessManager.checkPermission(careGiverInjectorUtils.provideMsaManager())
                        || multiSystemAccessManager.checkPermission(careGiverInjectorUtils.provideAnalytics())))


    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        return CaregiverCard(alarmApplication, dashboardCardDelegateHelper, this, getCardName())
    }

}
