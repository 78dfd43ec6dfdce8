/*
 * Describes the dealer portal card. It has no dedicated response type, and it opens
 * FileUploadWebViewFragment on the MY_DEALER_PORTAL web item, titled by my_dealer_title. Because
 * cardHasData ignores its inputs, fetched content can never make this card report missing data.
 * Its permission check is MyDealerPortalPermissionsChecker.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.MyDealerPortalPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@Suppress("unused")
internal class MyDealerDashboardCard : ReorderableCard() {

    override val cardTypeEnum = 20

    /**
     * The plain BaseMwsResponse type is used here, so no specific response type is tied to this card.
     */
    override val cardDataClass: Class<out BaseMwsResponse> = BaseMwsResponse::class.java

    override val cardTileIcon: Int = R.drawable.icn_feature_dealerportal_my

    /**
     * Computed on each read from CardMyDealerLayout's canonical name, so it always matches the
     * layout class that provideFragment builds.
     */
    override val tag: String get() {
        return CardMyDealerLayout::class.java.canonicalName
    }

    /**
     * The layout receives the activity, the application and this card; multiSystemAccessManager
     * and fragmentManager are not used.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardMyDealerLayout {
        return CardMyDealerLayout(mainActivity, alarmApplication, this)
    }

    /**
     * Returns true for every input, including a null response or one of any subtype, so this check
     * never reports the card as empty.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return true
    }

    override val cardTitleResource = R.string.main_dealer_card_title

    override fun getPermissionsChecker(): PermissionsChecker {
        return MyDealerPortalPermissionsChecker()
    }

    /**
     * Each call builds a new fragment instance, pointing the web view at the MY_DEALER_PORTAL item
     * with my_dealer_title as its title resource.
     */
    override fun getFragmentToLaunch(): AlarmFragment {
            return FileUploadWebViewFragment.newInstance(WebViewItemEnum.MY_DEALER_PORTAL, R.string.my_dealer_title)
        }

    override val containerId = R.id.myDealerCardView

    override val containerParentId = 2097152024
}
