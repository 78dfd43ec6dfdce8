/*
 * Declares a reorderable dashboard card for the care receiver's feeling. It is built like the
 * activity card in this package, except that its layout comes from AmbientFeelingCardDescriptor
 * rather than a direct constructor call. It uses GetCareReceiversListResponse as its data class,
 * has its own type number and container ids, and reports having data for every response.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import app.ambient.data.SystemGroupStoreDelegate
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Ambient Care Receiver's feeling card that uses to display Care Receiver user's feeling.
 */
class AmbientGartaNiaFeelingDashboardCard : ReorderableCard() {

    override val cardTypeEnum: Int
        get() = 39

    override val cardDataClass: Class<GetCareReceiversListResponse>
        get() = GetCareReceiversListResponse::class.java

    /**
     * Each call creates a new descriptor and a new SystemGroupStoreDelegate. The main activity is
     * passed as both of the first two createLayout arguments, and the multi-system access manager
     * and fragment manager are not forwarded.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager,
    ): AmbientGartaNiaFeelingCardLayout =
        // The newer card definition builds the layout.
        AmbientFeelingCardDescriptor().createLayout(mainActivity, mainActivity, alarmApplication, SystemGroupStoreDelegate())

    override val cardTileIcon: Int
        get() = R.drawable.icn_wellness_feeling_good

    override fun getPermissionsChecker() = AmbientPermissionsChecker()

    /**
     * Always true, even for a null response.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?) = true

    override val cardTitleResource: Int
        get() = R.string.ambient_feeling_card_title

    override val tag
        get() = AmbientGartaNiaFeelingCardLayout::class.java.canonicalName

    override val containerId: Int
        get() = 2113929281

    override val containerParentId: Int
        get() = 2097152065
}
