/*
 * Declares a non-reorderable dashboard card meant to show while the current device is not active.
 * cardHasData is the only decision point: it requires a GetCareReceiversListResponse and asks a
 * lazily created AmbientManager whether the device is active, using the permissions of the first
 * GartaNia item. The layout is built by AmbientSettingsCardDescriptor with a new
 * AmbientProvidersModule, and the tag uses the layout's simple class name.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import app.ambient.data.SystemGroupStoreDelegate
import ambient2.AmbientProvidersModule
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientInjectorUtils
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Ambient setting dashboard card, shown while the current device is not active.
 *
 * @param alarmApplication instance of AlarmApplication.
 * @param ambientManagerProvider provider of instance of [AmbientManager].
 */
class AmbientSettingsDashboardCard(
    alarmApplication: AlarmApplication,
    ambientManagerProvider: AmbientInjectorUtils
) : DashboardCard() {
    /**
     * Created on first read, so constructing the card does not call provideAmbientManager. The
     * first read happens in cardHasData, and only when the response is a
     * GetCareReceiversListResponse.
     */
    private val ambientManager: AmbientManager by lazy {
        ambientManagerProvider.provideAmbientManager(alarmApplication)
    }

    /**
     * Declared as Class<out BaseMwsResponse>, so cardHasData still type-checks the response itself.
     */
    override val cardDataClass: Class<out BaseMwsResponse>
        get() = GetCareReceiversListResponse::class.java

    /**
     * A new descriptor is created on every call, with the application passed both to its
     * constructor and to createLayout.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): AmbientSettingsCardLayout =
        // The newer card definition builds the layout.
        AmbientSettingsCardDescriptor(alarmApplication, AmbientProvidersModule()).createLayout(mainActivity, mainActivity, alarmApplication, SystemGroupStoreDelegate())

    override fun getPermissionsChecker() = AmbientPermissionsChecker()

    override val tag: String
        get() = AmbientSettingsCardLayout::class.java.simpleName

    /**
     * The && stops early, so a null or differently typed response yields false without touching
     * ambientManager. With an empty item list, firstOrNull gives null and
     * isCurrentDeviceActive(null) decides. Example: if the first item's permissions make
     * isCurrentDeviceActive return true, the card reports no data; if it returns false, the card
     * reports data.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?) =
        response is GetCareReceiversListResponse &&
                !ambientManager.isCurrentDeviceActive(
                    response.ambientGartaNiaItems
                        .firstOrNull()
                        ?.ambientGartaNiaPermissions
                )

    override val cardTitleResource: Int
        get() = R.string.ambient

    override val containerId: Int
        get() = 2113929282

    override val containerParentId: Int
        get() = 2097152066
}
