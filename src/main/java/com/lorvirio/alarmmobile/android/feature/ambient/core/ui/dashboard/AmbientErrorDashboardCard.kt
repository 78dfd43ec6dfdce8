/*
 * Describes the dashboard card that surfaces ambient errors. It names the response type that feeds
 * it, decides from that response whether there is anything to show, and supplies its layout,
 * permission checker, container IDs and title. The card reports data only when the first
 * care-receiver item of a GetCareReceiversListResponse carries a non-empty error message. The
 * layout is produced by MyCircleCardDescriptor, and the permission checker it returns requires the
 * AMBIENT capability.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.ui.dashboard

import ambient.MyCircleCardDescriptor
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.ambient.core.ui.fragment.AmbientErrorCardLayout
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class AmbientErrorDashboardCard : DashboardCard() {

    override val tag: String? get() {
        // Tag is the layout class's canonical name, matching the type returned by provideFragment.
        return AmbientErrorCardLayout::class.java.canonicalName
    }

    /**
     * The multi-system access manager and fragment manager are not used; mainActivity is passed
     * twice and a new SystemGroupStoreDelegate is made on each call.
     */
    override fun provideFragment(
        mainActivity: MainActivity, alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager
    ): AmbientErrorCardLayout {
        // The newer card definition builds the layout.
        return MyCircleCardDescriptor().createLayout(mainActivity, mainActivity, alarmApplication, SystemGroupStoreDelegate())
    }

    override val cardDataClass: Class<out BaseMwsResponse> get() {
        return GetCareReceiversListResponse::class.java
    }

    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        if (response is GetCareReceiversListResponse) {
            // firstOrNull and the safe call give null for an empty list, and isNullOrEmpty treats
            // null as empty, so an empty list, a null message or an empty message all yield false;
            // items after the first are never looked at.
            val hasErrorMessage = !response.ambientGartaNiaItems.firstOrNull()?.errorMessage.isNullOrEmpty()
            return hasErrorMessage
        }
        // Any other response type, including null, counts as no data.
        return false
    }

    override fun getPermissionsChecker(): AmbientPermissionsChecker {
        return AmbientPermissionsChecker()
    }

    @get:IdRes
    override val containerId: Int get() {
        return R.id.ambientErrorCard
    }

    @get:IdRes
    override val containerParentId: Int get() {
        return R.id.ambientCardContainer
    }

    @get:StringRes
    override val cardTitleResource: Int get() {
        return R.string.ambient
    }

}
