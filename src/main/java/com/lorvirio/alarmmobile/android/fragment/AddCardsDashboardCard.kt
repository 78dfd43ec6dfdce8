/*
 * Describes the add-cards prompt on the dashboard, gated by AddCardsPermissionsChecker and driven
 * by GetDashboardCardSettingsResponse. provideFragment builds a CardAddCardsLayout bound to this
 * card, the layout's canonical class name serves as the tag, and tapping through opens an
 * EditDashboardFragment.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.AddCardsPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.DashboardFragmentUtils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse

class AddCardsDashboardCard : DashboardCard() {

    override fun getPermissionsChecker(): PermissionsChecker? = AddCardsPermissionsChecker()

    override val cardDataClass: Class<out BaseMwsResponse> get() = GetDashboardCardSettingsResponse::class.java

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardAddCardsLayout {
        return CardAddCardsLayout(mainActivity, alarmApplication, this)
    }

    override val tag: String get() = CardAddCardsLayout::class.java.canonicalName

    /**
     * Returns a new EditDashboardFragment instance on each call rather than a shared one.
     */
    override fun getFragmentToLaunch(): AlarmFragment = EditDashboardFragment()

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // Data is present only when the response is a card-settings response and both
        // DashboardFragmentUtils checks, doEditableCardsExist and noCardsShown, pass. The &&
        // short-circuits, so noCardsShown is never called for a null or wrong-typed response, or
        // when the first check is false.
        return (response is GetDashboardCardSettingsResponse)
                && (DashboardFragmentUtils.doEditableCardsExist(response, alarmApplication) && DashboardFragmentUtils.noCardsShown(response, alarmApplication))
    }

    override val cardTitleResource: Int get() = R.string.add_cards_title

    override val containerId: Int get() = R.id.card_addcards

    override val containerParentId: Int get() = R.id.card_addcards_parent
}
