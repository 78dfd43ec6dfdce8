/*
 * Registers the intercom card with the dashboard: the screen it opens, the permission check that
 * gates it, the response it waits for, the names and key it is filed under, and the presenter and
 * layout it builds. Visibility depends only on the dashboard response being there, and the layout
 * is handed this definition as well.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.permissions4.ElnoRelIntegrationChecker
import app.providers.MsaStatusFactory
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.DashboardCard
import permissions6.PermissionCheck

/**
 * The intercom dashboard card. The system's permissions, read through [msaStatusFactory] when a
 * presenter is made, pick the video intercom directory's presenter or the readers' one.
 */
class IntercomCardDefinition(
    private val msaStatusFactory: MsaStatusFactory,
    private val multiSystemAccessManager: SystemGroupStore
) : ToggleDashboardCard(), PresenterProvider<CardIntercomPresenter> {

    /**
     * The card always opens the BMX intercom fragment, whichever presenter createPresenter picked.
     */
    override fun getFragment(): AlarmFragment = BMXIntercomFragment()

    override fun getDataSource(): PermissionCheck = ElnoRelIntegrationChecker()

    override fun getResponseType(): Class<out ResponseBase> = GetDashboardResponse::class.java

    /**
     * The card name uses the layout's full class name, while the description and presenter key
     * below use its simple name.
     */
    override fun getCardName(): String = CardIntercomLayout::class.java.canonicalName

    override fun getDescription(): String = CardIntercomLayout::class.java.simpleName

    override fun getPresenterKey(): String = CardIntercomLayout::class.java.simpleName

    override fun getTitleResId(): Int = DrawableResources.icn_intercom

    override fun getCardType(): Int = StringResources.intercom_title

    override fun getToggleKey(): Int = 34

    /** Shown while the dashboard response is there; its contents are not read. */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean =
        response is GetDashboardResponse

    /**
     * The status is resolved again on each call, so a new presenter follows the permissions the
     * store holds at that moment.
     */
    override fun createPresenter(app: AlarmAppContract): CardIntercomPresenter =
        msaStatusFactory.resolveStatus(multiSystemAccessManager).createPresenter(app)

    /**
     * The layout gets this definition as its last argument, next to the dashboard host and the
     * store it is given.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardIntercomLayout = CardIntercomLayout(activity, dashboardHost, alarmApplication, multiSystemAccessManager, this)
}
