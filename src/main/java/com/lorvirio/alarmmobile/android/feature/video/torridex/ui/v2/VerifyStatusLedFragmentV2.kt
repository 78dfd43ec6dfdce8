/*
 * Shows an installation step that plays an animated image of the camera's status LED and passes
 * button taps to the presenter. After the base onViewCreated runs, the click listeners are bound
 * and the GIF starts loading. The presenter then calls back into the view's show methods, and each
 * one pushes the next screen through showFragment. That next screen is the LED reference guide,
 * Bluetooth access or BLE connection setup.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Bundle
import android.view.View

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.VerifyStatusLedPresenterV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.VerifyStatusLedPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.bumptech.glide.Glide

import resources.DrawableResources
import resources.LayoutResources
import resources.StringResources

import com.lorvirio.alarmmobile.android.util.viewBinding

import app.screen2.ScreenId

class VerifyStatusLedFragmentV2 : BaseInstallationFragmentV2MVP<VerifyStatusLedPresenterV2>(), VerifyStatusLedViewV2 {
    /**
     * The binding is resolved from the fragment view through the shared BindingFunction. It is
     * first read in onViewCreated, after the view exists.
     */
    private val binding by viewBinding(BindingFunction.instance)
    /**
     * Done maps to confirmStatusLed and Next maps to checkStatusLed. The screen that follows is
     * left to the presenter's calls back into this view.
     */
    private fun bindClickListeners() {
        with(binding) {
            doneButton.setOnClickListener { onDoneClicked(it) }
            nextButton.setOnClickListener { onNextClicked(it) }
        }
    }

    private fun onDoneClicked(view: View) {
        getInstallationPresenter().confirmStatusLed()
    }

    private fun onNextClicked(view: View) {
        getInstallationPresenter().checkStatusLed()
    }

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle. asGif decodes the drawable as
     * an animation, which then plays in the LED image view.
     */
    private fun loadLedImage() {
        Glide
            .with(this)
            .asGif()
            .load(DrawableResources.video_camera_led_status)
            .into(binding.ledStatusImage)
    }
    override fun getLayoutResource() = LayoutResources.verify_status_led_layout_v2

    /**
     * Opens the LED reference guide web page for the presenter's device id. The add-devices title
     * is passed both as a resource id and as its resolved string.
     */
    override fun showReferenceGuide() {
        showFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.VIDEO_LED_REFERENCE_GUIDE,
                presenter.getDeviceId(),
                StringResources.camera_installations_add_devices_title,
                getString(StringResources.camera_installations_add_devices_title),
                true,
                false,
                false
            ), true
        )
    }

    /**
     * Builds the presenter from the application, the currently selected device and the hosting
     * activity.
     */
    override fun createPresenter(): VerifyStatusLedPresenterV2Impl {
        return VerifyStatusLedPresenterV2Impl(
            getAlarmApplication(),
            getCurrentlySelectedDevice(),
            activity
        )
    }

    /**
     * Both Bluetooth screens receive the same selected device, so the installation carries on with
     * it.
     */
    override fun showBleConnectionSetup(uiState: BleDeviceConnectionSetupPageUiState) {
        showFragment(BleDeviceConnectionSetupFragment.newInstance(getCurrentlySelectedDevice(), uiState), true)
    }

    override fun showAllowBluetoothAccess() {
        showFragment(AllowBluetoothAccessFragment.newInstance(getCurrentlySelectedDevice()), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        loadLedImage()
    }

    companion object Factory {
        /**
         * The device goes into the fragment arguments, so it is kept when Android recreates the
         * fragment.
         */
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice): VerifyStatusLedFragmentV2 {
            return VerifyStatusLedFragmentV2().apply {
                arguments = Bundle().apply {
                    putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
                }
            }
        }
    }
}
