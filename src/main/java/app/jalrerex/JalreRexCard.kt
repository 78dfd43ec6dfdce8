/*
 * Defines the home-documents dashboard card, gated by a HomeDocumentsAccessCheck and always
 * reported visible. Tapping it opens JalreRexIntroFragment until the preferences record that the
 * intro was shown, then the document settings screen. Its layout is a CardJalreRexLayout built
 * with this card, and its delegate handles DocumentSummaryRequest.
 */
package app.jalrerex

import app.ambient.data.SystemGroupStore
import dashboard5.DashboardCard
import app.capability.MvpView
import alarm.card.CardHost
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as AppContract
import app.dashboard.card.ToggleDashboardCard
import permissions6.PermissionCheck
import app.documents.permission.HomeDocumentsAccessCheck
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.ui.card.CardJalreRexLayout
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexSummaryResponse
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import jalrerex.JalreRexPreferences
import app.mvp.BasePresenter
import resources.R
import app.webservice.coroutine.ResponseBase

class JalreRexCard constructor(private val alarmApplication: AppContract) :
    ToggleDashboardCard() {

    /**
     * Built on first access from the application context. After that, each getFragment call
     * rereads the intro flag through the same instance.
     */
    val helper: JalreRexPreferences by lazy { JalreRexPreferences(alarmApplication.context) }

    override fun getDataSource(): PermissionCheck {
      return HomeDocumentsAccessCheck()
    }

    override fun getCardName(): String = CardJalreRexLayout::class.java.canonicalName
    override fun getTitleResId(): Int = R.drawable.icn_document

    override fun getToggleKey(): Int = 48

    /**
     * Both arguments are ignored, and each call returns a fresh delegate with no shared state.
     */
    override fun createDelegate(alarmApplication: AppContract, dashboardCardDelegateHelper: CardHost): JalreRexCardDelegate {
        return JalreRexCardDelegate()
    }

    /**
     * Returns true for any response, including null, so the response content never hides the card.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AppContract, response: T?): Boolean {
        return true
    }

    override fun getFragment(): AlarmFragment {
        // The flag is read on every call. Before the intro is shown the user gets the intro
        // screen, and on later taps the settings screen.
        return if (helper.isIntroScreenShown()) {
            SettingsFrameworkFragment.newInstance("4:127", "", DeviceSettingType.GET_DOCUMENT_SETTINGS, true, false, "", "", false, false)
        } else {
            JalreRexIntroFragment.newInstance(JalreRexIntroFragment.JalreRexIntroCalledFrom.CARD)
        }
    }

    override fun getResponseType(): Class<out ResponseBase> = JalreRexSummaryResponse::class.java

    override fun getCardType(): Int = R.string.menu_home_documents

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        application: AppContract,
        accessManager: SystemGroupStore
    ): AlarmCardLayout<*> {
        // The layout receives this card itself, so it can call back into the card.
        return CardJalreRexLayout(activity, dashboardHost, application, this)
    }
}
