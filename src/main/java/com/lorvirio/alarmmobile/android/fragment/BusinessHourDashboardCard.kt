/*
 * Describes the business-hour dashboard card, gated by CommercialActivityReportPermissionsChecker
 * and fed by GetBusinessHourEventHistoryResponse. provideFragment builds a CardBusinessHourLayout
 * bound to this card, and the layout's canonical class name is the tag.
 */
package com.lorvirio.alarmmobile.android.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response.GetBusinessHourEventHistoryResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.CommercialActivityReportPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class BusinessHourDashboardCard : DashboardCard() {

    override fun getPermissionsChecker(): PermissionsChecker? = CommercialActivityReportPermissionsChecker()

    override val cardDataClass: Class<out BaseMwsResponse> get() = GetBusinessHourEventHistoryResponse::class.java

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardBusinessHourLayout {
        return CardBusinessHourLayout(mainActivity, alarmApplication, this)
    }

    override val tag: String get() = CardBusinessHourLayout::class.java.canonicalName

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // historyItems is nullable, so ?.any() == true treats a null list the same as an empty
        // one: both give false. For example, a null list gives null, and null == true is false,
        // while a list with one item gives true. A null or wrong-typed response fails the is check
        // first.
        return (response is GetBusinessHourEventHistoryResponse) && response.historyItems?.any() == true
    }

    override val cardTitleResource: Int get() = R.string.business_card_title

    override val containerId: Int get() = R.id.card_business

    override val containerParentId: Int get() = R.id.card_business_parent
}
