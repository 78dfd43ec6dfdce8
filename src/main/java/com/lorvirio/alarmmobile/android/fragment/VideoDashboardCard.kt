/*
 * Defines the video card for the dashboard. It names camera list responses as the card's data and
 * treats a response as data only when it lists at least one camera. It builds the card layout and
 * the card delegate, handing each a reference to this card. It holds an optional live camera
 * fragment that can be swapped through a setter, and both presenter creation and the choice of
 * screen to open read that fragment. With no fragment set, no presenter is created and the card
 * opens the general video screen.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.VideoDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoViewHolderTypeEnum
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.permission.VideoPermissionsChecker
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import app.dialog.DialogListener

class VideoDashboardCard(private var liveCameraFragment: LiveCameraFragment?) : ReorderableCard(), MvpPresenterFactory<MultipleLiveVideoPresenter> {

    override val cardTypeEnum = 2
    override val cardDataClass: Class<out BaseMwsResponse> = GetCameraListResponse::class.java
    override val cardTileIcon = R.drawable.icn_feature_video
    override val cardTitleResource: Int = R.string.menu_video
    override val containerId: Int = 2113929225
    override val containerParentId: Int = 2097152009

    /**
     * Replaces the fragment read by getFragmentToLaunch and createPresenter; passing null makes
     * the card return no presenter and open only the general video screen.
     */
    fun setLiveCameraFragment(liveCameraFragment: LiveCameraFragment?) {
        this.liveCameraFragment = liveCameraFragment
    }

    /**
     * A null response or any other response type gives false; a GetCameraListResponse gives true
     * only with a non-empty camera list, so zero cameras gives false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return if (response is GetCameraListResponse) {
            response.cameraList.isNotEmpty()
        } else false
    }

    override fun getPermissionsChecker(): PermissionsChecker {
        return VideoPermissionsChecker()
    }

    /**
     * The multi-system access manager is ignored here; the layout gets the activity, application,
     * fragment manager and this card.
     */
    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardVideoLayout {
        return CardVideoLayout(mainActivity, alarmApplication, fragmentManager, this)
    }

    override val tag: String? get() {
        return CardVideoLayout::class.java.canonicalName
    }

    /**
     * Chooses the screen from the live camera fragment's selected view holder; with no fragment or
     * no selected holder it reaches the final return and opens the general video screen.
     */
    override fun getFragmentToLaunch(): AlarmFragment {
        liveCameraFragment?.let {
            if (it.selectedViewHolder != null) {
                val selectedCameraGroup: CameraGroupModel? = it.selectedViewHolder.presenter.selectedCameraGroup
                // No camera group is selected but the presenter is a doorbell-group presenter, so
                // the doorbell tabs open with no device passed.
                if (selectedCameraGroup == null && it.selectedViewHolder.presenter.isDoorbellGroupPresenter) {
                    return DoorbellTabsFragment.newInstance()
                } else if (selectedCameraGroup != null && selectedCameraGroup.viewType == VideoViewHolderTypeEnum.DOORBELL) {
                    if (!Utils.shouldSupportDoorbellsInVideoCard()) {
                        return DoorbellTabsFragment.newInstance(selectedCameraGroup.singleMember.deviceId)
                    }
                    VideoFragmentMvp.newInstance(Utils.isBottomNavActive())
                }
            }
        }
        return VideoFragmentMvp.newInstance(Utils.isBottomNavActive())
    }

    override fun createDelegate(alarmApplication: AlarmApplication, dashboardFragment: DashboardFragment, cardDialogShower: CardDialogShower, dialogListener: DialogListener): DashboardCardDelegate {
        return VideoDashboardCardDelegate(alarmApplication, this)
    }

    /**
     * Delegates to the live camera fragment, so the result is null until a fragment has been set.
     */
    override fun createPresenter(alarmApplication: AlarmApplication): MultipleLiveVideoPresenter? {
        return this.liveCameraFragment?.createPresenter()
    }

    /**
     * The key is the live camera fragment's simple class name, not this card's.
     */
    override fun getPresenterKey(): String {
        return LiveCameraFragment::class.java.simpleName
    }

}
