/*
 * Defines the dashboard card for the ambient care-giver feature: it supplies the card's layout
 * ids, title, icon and expected response type, and decides from a GetCareReceiversListResponse
 * whether the card appears at all. It also builds the card's layout fragment, its dashboard
 * delegate, presenter, permission checker and the fragment opened from it. The permission checks
 * go through the injected multi-system access manager and injector utils, so callers can supply
 * other implementations. The layout class name serves as the card's tag, as its canonical name,
 * and as its presenter key, as its simple name.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.permission.AmbientCareGiverPermissionChecker
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.CareGiverInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.AmbientCareGiverDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

/**
 * Both dependencies default to new concrete instances, so the dashboard can build the card with no
 * arguments.
 */
class AmbientCareGiverDashboardCard(
        private val multiSystemAccessManager: IMultiSystemAccessManager =
                MultiSystemAccessManager(),
        private val careGiverInjectorUtils: CareGiverInjectorUtils = CareGiverInjectorUtils()
) : ReorderableCard(), MvpPresenterFactory<CardAmbientCareGiverPresenter> {

    override val cardDataClass = GetCareReceiversListResponse::class.java
    override val cardTypeEnum = 36
    override val cardTileIcon = R.drawable.icn_feature_wellness

    override val cardTitleResource: Int
        get() = R.string.ambient
    override val containerId: Int
        get() = R.id.card_ambient_layout_aliens
    override val containerParentId: Int
        get() = R.id.contextually_aware_card_container

    /**
     * Passes the card itself to the layout, so the layout can reach back to this card.
     */
    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardAmbientCareGiverLayout {
        return CardAmbientCareGiverLayout(mainActivity, alarmApplication, this)
    }

    // The card is shown when there are care receivers or the user may manage ambient or MPERS care
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        // A null response, or one of any other type, hides the card even when the user holds the
        // permissions. The checks run in order and stop at the first true one, so the checkers are
        // asked only when the list is empty. For example, an empty list with the ambient check
        // failing and the MPERS check passing still returns true.
        return if (response is GetCareReceiversListResponse) {
            response.ambientGartaNiaItems.isNotEmpty() ||
                    multiSystemAccessManager.hasSufficientPermissions(
                            careGiverInjectorUtils.provideAmbientPermissionChecker()) ||
                    multiSystemAccessManager.hasSufficientPermissions(
                            careGiverInjectorUtils.provideMpersPermissionChecker())
        } else false
    }

    /**
     * A new checker is built on every call, so none is shared between callers.
     */
    override fun getPermissionsChecker(): PermissionsChecker {
        return AmbientCareGiverPermissionChecker()
    }

    /**
     * This tag is also handed to the delegate in createDelegate, so both identify the card by the
     * same canonical layout class name.
     */
    override val tag: String? get() = CardAmbientCareGiverLayout::class.java.canonicalName

    override fun getFragmentToLaunch() = AmbientCareRecipientsFragment()

    override fun createDelegate(alarmApplication: AlarmApplication, dashboardFragment: DashboardFragment,
                                cardDialogShower: CardDialogShower, dialogListener: DialogListener): DashboardCardDelegate {
        // Passes the card and its tag, so the delegate works with this card's data and identity.
        return AmbientCareGiverDashboardCardDelegate(alarmApplication, dashboardFragment, cardDialogShower, dialogListener, this, tag)
    }

    override fun createPresenter(alarmApplication: AlarmApplication): CardAmbientCareGiverPresenter {
        return CardAmbientCareGiverPresenterImpl(alarmApplication)
    }

    /**
     * Uses the simple class name, unlike tag, which uses the canonical name, so the two strings
     * differ for the same class.
     */
    override val presenterKey: String
        get() = CardAmbientCareGiverLayout::class.java.simpleName
}
