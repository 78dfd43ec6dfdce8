/*
 * Describes a fallback card that offers contact with support when the dashboard has nothing else
 * to show. It extends DashboardCard directly, so it carries no card type number or tile icon. It
 * reads GetDashboardCardSettingsResponse and reports data only when DashboardFragmentUtils finds
 * no editable cards and no shown cards. The card opens EmberWebViewFragment on the support web
 * item, and its permission check is NoPermissionsChecker.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker
import com.lorvirio.alarmmobile.android.util.DashboardFragmentUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse

@Suppress("unused")
internal class NoCardsContactSupportCard : DashboardCard() {

    override val cardDataClass: Class<out BaseMwsResponse> = GetDashboardCardSettingsResponse::class.java

    override val tag: String get() {
        return CardNoCardsContactSupportLayout::class.java.canonicalName
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardNoCardsContactSupportLayout {
        return CardNoCardsContactSupportLayout(mainActivity, alarmApplication, this)
    }

    /**
     * If any editable card exists, the negated first check is false, && skips noCardsShown, and
     * the result is false. With no editable cards and no shown cards, the result is true. A null
     * or differently typed response also gives false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        var hasData = false
        if (response is GetDashboardCardSettingsResponse) {
            if (!DashboardFragmentUtils.doEditableCardsExist(response, alarmApplication)
                && DashboardFragmentUtils.noCardsShown(response, alarmApplication)) {
                hasData = true
            }
        }
        return hasData
    }

    override val cardTitleResource = R.string.card_contact_service_provider

    /**
     * The return type is narrowed to NoPermissionsChecker, and a fresh instance is created on each
     * call.
     */
    override fun getPermissionsChecker(): NoPermissionsChecker {
        return NoPermissionsChecker()
    }

    /**
     * getSupportWebView() is evaluated at each call, so the support item is chosen when the
     * fragment is requested rather than when the card is built.
     */
    override fun getFragmentToLaunch(): AlarmFragment {
            return EmberWebViewFragment.newInstance(WebViewItemEnum.getSupportWebView(), R.string.menu_support)
        }

    override val containerId = R.id.noCardsContactSupportCardView

    override val containerParentId = 2097152053
}
