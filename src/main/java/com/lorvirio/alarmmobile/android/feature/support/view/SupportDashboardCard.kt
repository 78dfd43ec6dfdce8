/*
 * Describes the support card to the dashboard: which layout to build, which response type feeds
 * it, and its name, type, toggle key, title and fallback fragment. The card is visible only when
 * the response passed to updateVisibility is a SupportResponse. Its data-source check is
 * AllowAllCheck.
 */
package com.lorvirio.alarmmobile.android.feature.support.view

import com.lorvirio.alarmmobile.android.feature.support.webservice.response.SupportResponse
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.dashboard.card.ToggleDashboardCard
import app.events.model.IconIds
import app.resources2.StringResources
import app.util2.getSupportType
import app.webservice.coroutine.ResponseBase
import dashboard5.DashboardCard
import permissions6.PermissionCheck
import permissions6.AllowAllCheck

class SupportDashboardCard : ToggleDashboardCard() {

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // Any other response type, or null, hides the card.
        return response is SupportResponse
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardSupportLayout {
        return CardSupportLayout(
            activity,
            dashboardHost,
            alarmApplication,
            this
        )
    }

    override fun getCardName(): String {
        // The card name is the fully qualified class name of the layout.
        return CardSupportLayout::class.java.canonicalName
    }

    override fun getCardType(): Int {
        return StringResources.menu_contact_us
    }

    override fun getToggleKey(): Int {
        return 11
    }

    override fun getTitleResId(): Int {
        return IconIds.featureContact
    }

    /**
     * This opens the same support web view as the layout's openSupportMenu.
     */
    override fun getFragment(): AlarmFragment {
        return EmberWebViewFragment.newInstance(
            getSupportType(),
            StringResources.menu_support
        )
    }

    override fun getDataSource(): PermissionCheck {
        return AllowAllCheck
    }

    override fun getResponseType(): Class<out ResponseBase> {
        // This should match the type checked in updateVisibility, since both refer to
        // SupportResponse.
        return SupportResponse::class.java
    }
}
