/*
 * Describes the shades card. It reads GetShadesListResponse, reports data when that list holds at
 * least one shade, uses ShadesReadPermissionChecker as its permission check, and launches
 * ShadesFragment. Among the cards in this package listing, it is the only one whose layout,
 * CardShadesLayout, also receives the multi-system access manager passed into provideFragment.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.shades.permissions.ShadesReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.shades.ui.fragment.CardShadesLayout
import com.lorvirio.alarmmobile.android.feature.shades.ui.fragment.ShadesFragment
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

internal class ShadesDashboardCard : ReorderableCard() {

    override val cardTypeEnum = 31

    override val cardDataClass: Class<out BaseMwsResponse> = GetShadesListResponse::class.java

    override val cardTileIcon: Int = R.drawable.icn_shades_closed

    /**
     * The tag comes from CardShadesLayout, which lives in the shades feature package, so its
     * canonical name carries that package rather than this one.
     */
    override val tag: String get() {
        return CardShadesLayout::class.java.canonicalName
    }

    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardShadesLayout {
        // Forwards the access manager to the layout together with the activity, the application
        // and this card; fragmentManager is not used.
        return CardShadesLayout(mainActivity, alarmApplication, multiSystemAccessManager, this)
    }

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // The is check smart-casts response for the size test, and a null or other-typed response
        // returns false. For example, two shades give true and an empty list gives false.
        return (response is GetShadesListResponse) && response.shades.size > 0
    }

    override val cardTitleResource: Int = R.string.menu_shades

    override fun getPermissionsChecker(): PermissionsChecker {
        return ShadesReadPermissionChecker()
    }

    /**
     * Returns a new ShadesFragment on each call.
     */
    override fun getFragmentToLaunch(): AlarmFragment {
            return ShadesFragment()
        }

    override val containerId = R.id.shadesCardView

    override val containerParentId = 2097152050
}
