/*
 * Lists the customer's doorbell cameras in a vertical container and lets the user pick one or
 * start adding a new doorbell. The fragment is the view side of DoorbellSelectionPresenter:
 * onResume asks the presenter to refresh. The presenter answers through showLoading, showContent,
 * showCameras and populateAddOption, and row taps go back to it as onCameraSelected or
 * requestDoorbellTypes. Its replies then open either DoorbellSettingsFragment for a chosen camera
 * or the DraleRoNavigator launch fragment for the returned device types.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.analytics5.PendoAnalytics as Analytics
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSelectionPresenter
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSelectionPresenterImpl
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.binding2.BasicSettingsLayoutBinding
import app.ui.binding2.DeviceSelectionItemBinding
import databinding.SelectVideoDeviceLayoutBinding
import app.doorbell.events.DoorbellEvents
import app.camera.ui.DraleRoNavigator
import resources.R
import app.ambient.data2.SessionManager2
import com.lorvirio.alarmmobile.android.util.viewBinding
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class DoorbellSelectionFragment :
    AlarmMvpFragment<DoorbellEvents, DoorbellSelectionView, DoorbellSelectionPresenter>(R.layout.select_video_device_layout),
    DoorbellSelectionView {

    /**
     * The layout's deviceList and loadingPanel are the only views this fragment touches through
     * this binding.
     */
    private val selectDoorbellLayoutBinding: SelectVideoDeviceLayoutBinding by viewBinding(SelectVideoDeviceLayoutBinding::bind)


    override fun populateAddOption() {

        // Inflated without attaching, so the row gets the list's layout params but is added
        // explicitly below.
        val baseSettingsLayoutBinding = BasicSettingsLayoutBinding.inflate(
            this.layoutInflater,
            selectDoorbellLayoutBinding.deviceList,
            false
        )

        baseSettingsLayoutBinding.settingsTitle.setText(R.string.add_camera)
        baseSettingsLayoutBinding.settingsSubtitle.setText(R.string.install_doorbell_text)
        // Taps are dropped while the presenter is null.
        baseSettingsLayoutBinding.root.setOnClickListener{ v: View ->
            presenter?.requestDoorbellTypes()
        }
        // Appended after whatever the list already holds, followed by a placeholder view;
        // showCameras clears the list, so an add row placed before a later showCameras call is
        // removed.
        selectDoorbellLayoutBinding.deviceList.addView(baseSettingsLayoutBinding.root)
        selectDoorbellLayoutBinding.deviceList.addView(createPlaceholderView())
    }

    fun getScreenNameId(): Int {
        return R.string.doorbell
    }

    override fun getTitleId(): Int {
        return R.string.select_a_doorbell
    }

    /**
     * Each call builds a new presenter with its own store and session delegates.
     */
    override fun createPresenter(): DoorbellSelectionPresenter? {
        return DoorbellSelectionPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
        )
    }

    override fun showLoading() {
        selectDoorbellLayoutBinding.deviceList.visibility = View.GONE
        selectDoorbellLayoutBinding.loadingPanel.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // The list is refreshed on every resume, not only the first, using the current
        // sessionBundle.
        presenter?.refreshDoorbellList(sessionBundle)
        dispatchRefresh()
    }

    override fun showContent() {
        selectDoorbellLayoutBinding.loadingPanel.visibility = View.GONE
        selectDoorbellLayoutBinding.deviceList.visibility = View.VISIBLE
    }

    override fun showCameras(cameraListItems: ArrayList<CameraListItem>?) {
        // A null list leaves the current rows untouched; an empty list clears them and adds
        // nothing.
        if (cameraListItems != null) {
            selectDoorbellLayoutBinding.deviceList.removeAllViews()

            for ((i, camera) in cameraListItems.withIndex()) {
                val baseSettingsLayoutBinding = DeviceSelectionItemBinding.inflate(
                    this.layoutInflater,
                    selectDoorbellLayoutBinding.deviceList,
                    false
                )

                baseSettingsLayoutBinding.settingsTitle.setText(camera.name)
                // The callback passes the row's position, not the camera: the third camera reports
                // index 2, so the presenter has to resolve it against the same list order.
                baseSettingsLayoutBinding.root.setOnClickListener { v: View ->
                    presenter?.onCameraSelected(
                        i
                    )
                }
                selectDoorbellLayoutBinding.deviceList.addView(baseSettingsLayoutBinding.root)
            }
        }
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun openDoorbellSettings(doorbellSettingsConfig: DoorbellSettingsConfig) {
        openFragment(DoorbellSettingsFragment.newInstance(doorbellSettingsConfig), true)
    }

    override fun showDoorbellSettings(videoDeviceTypes: ArrayList<Int>) {
        Analytics.trackEvent("Doorbell Settings")
        // The analytics event is tracked before navigating, and both openFragment calls in this
        // class pass true.
        openFragment(DraleRoNavigator.createLaunchFragment(customerId, videoDeviceTypes), true)
    }
}
