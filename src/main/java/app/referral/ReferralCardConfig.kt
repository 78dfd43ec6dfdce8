/*
 * Configures the referral card for the toggle-based dashboard framework. It supplies a toggle key,
 * a base response type, an AllowAllCheck data source and a web-view fragment opened on the
 * referral screen. It then builds a CardReferralLayout that receives this config.
 */
package app.referral

import com.lorvirio.alarmmobile.android.feature.referral.ui.fragment.CardReferralLayout
import com.lorvirio.alarmmobile.android.fragment.FileUploadWebViewFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import app.ambient.data.SystemGroupStore
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.core2.AlarmAppContract
import app.events.model.IconIds
import permissions6.AllowAllCheck
import permissions6.PermissionCheck
import app.screen2.ScreenId
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase

class ReferralCardConfig : ToggleDashboardCard() {
    override fun getToggleKey(): Int = 56
    /**
     * The base ResponseBase type is used, and updateVisibility never reads the response.
     */
    override fun getResponseType(): Class<out ResponseBase> = ResponseBase::class.java
    override fun getTitleResId() = IconIds.featureHome

    override fun getFragment(): AlarmFragment =
        FileUploadWebViewFragment.newInstance(ScreenId.ACCOUNT_REFERRAL, StringResources.referral_title)

    override fun getDataSource(): PermissionCheck = AllowAllCheck

    /**
     * The card name comes from the layout class's canonical name, so moving or renaming
     * CardReferralLayout changes this value.
     */
    override fun getCardName(): String = CardReferralLayout::class.java.canonicalName

    override fun getCardType(): Int = StringResources.referral_title

    /**
     * This returns true for any application state and for any response, including null.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean = true

    /**
     * multiSystemAccessManager is accepted only to match the override and is never passed to the
     * layout.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ) = CardReferralLayout(activity, dashboardHost, alarmApplication, this)
}
