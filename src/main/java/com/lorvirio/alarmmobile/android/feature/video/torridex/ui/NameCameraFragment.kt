/*
 * Runs the camera naming step of an installation. In onViewCreated the fragment hands the model
 * from its arguments to the presenter, fills the header texts and shows the name card fields. Text
 * edits, start-flow and menu callbacks are forwarded to the presenter. The presenter calls back to
 * show the MAC address, model image, progress or errors, and finally opens the access point screen
 * through showDeviceInfo. Every presenter call uses a safe call, so each one is skipped when no
 * presenter is attached.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.actions.JalleNixRequester
import app.jallenix.wizard.getDisplayModelName
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.NameCameraFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.NameCameraPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.NameCameraPresenterImpl
import com.bumptech.glide.Glide

class NameCameraFragment :
    BaseDraleRoFragmentMVP<JalleNixRequester, NameCameraView, NameCameraPresenter>(R.layout.name_camera_fragment),
    NameCameraView {

    private val binding: NameCameraFragmentBinding by viewBinding(NameCameraFragmentBinding::bind)

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onStartFlow() {
        super.onStartFlow()
        // The base start-flow handling runs first. Only then is the presenter told that next was
        // clicked.
        presenter?.onNextClicked()
    }

    /**
     * The presenter is built without a model. It receives the model later through
     * setInstallableModel in onViewCreated.
     */
    override fun createPresenter(): NameCameraPresenterImpl {
        return NameCameraPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager2())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null is passed on when the arguments are missing or hold no model under
        // EXTRA_CAMERA_MODEL. The presenter therefore has to cope with a null model.
        presenter?.setInstallableModel(
            arguments?.let { BundleCompat.getParcelable(it, "EXTRA_CAMERA_MODEL", InstallableModel::class.java) }
        )

        val installationsHeaderView = binding.nameTorriDexHeaderView
        installationsHeaderView.title.setText(R.string.camera_installations_name_device)
        installationsHeaderView.desc.setText(R.string.camera_installations_name_device_desc)
        val cameraCardHeader = binding.nameCameraNameCardView
        cameraCardHeader.nameImageLabel.visibility = View.VISIBLE
        cameraCardHeader.nameEditText.visibility = View.VISIBLE

        // afterTextChanged runs after every change to the field, including each single keystroke.
        // The presenter is therefore notified once per edit, not once per finished name.
        cameraCardHeader.nameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    presenter?.onNameSubmitted()
                }

                // Left empty because only afterTextChanged is needed, but TextWatcher requires all
                // three methods.
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            },
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(cameraModel: InstallableModel): NameCameraFragment =
            NameCameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CAMERA_MODEL", cameraModel)
                }
            }

        /**
         * Uses the same EXTRA_CAMERA_MODEL key as newInstance and adds a boolean under
         * EXTRA_POINT_TO_STAGING. Nothing in this fragment reads that boolean back.
         */
        fun createForStaging(cameraModel: InstallableModel, pointToStaging: Boolean): NameCameraFragment =
            NameCameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CAMERA_MODEL", cameraModel)
                    putBoolean("EXTRA_POINT_TO_STAGING", pointToStaging)
                }
            }
    }

    override fun showEmptyNameError() {
        openFragment(ConfigureCameraFragment.newInstance(), true)
    }

    override fun addMenuItems(menu: Menu) {
        presenter?.onNameSubmitted()
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // The base menu inflation runs before the presenter is notified with onNameChanged.
        super.inflateMenu(menu, inflater)

        presenter?.onNameChanged()
    }

    override fun setName(macAddress: String) {
        binding.nameCameraNameCardView.apply {
            // Highlight the last six characters of the MAC address
            nameIdValue.setText(StringUtils.boldRange(macAddress, macAddress.length - 6, 6), TextView.BufferType.SPANNABLE)
            nameIdLabel.setText(R.string.camera_mac_address_label)
            nameIdContainer.visibility = View.VISIBLE
        }
    }

    override fun showModel(installableModel: InstallableModel) {
        binding.nameCameraNameCardView.apply {
            // The label shows the model's display name. Glide.with on the application context ties
            // the image request to the application rather than to this fragment's lifecycle.
            nameImageLabel.text = installableModel.getDisplayModelName()
            Glide.with(alarmApplication.context)
                .load(installableModel.imageUrl)
                .into(this.nameImage)
        }
    }

    override fun showProgress() {
        binding.nameTorriDexHeaderView.loadingSpinner.visibility = View.VISIBLE
    }

    override fun hideKeyboard() {
        binding.nameTorriDexHeaderView.loadingSpinner.visibility = View.GONE
    }

    override fun clearNameError() {
        super.hideKeyboard()
    }

    /**
     * Reads the field's text at the moment of the call, so the result reflects every edit made so
     * far.
     */
    override fun getDeviceName(): String = binding.nameCameraNameCardView.nameEditText.text.toString()

    override fun showError(errorMessage: String?) {
        // A null message clears the error indicator on the field, and a non-null one shows it.
        binding.nameCameraNameCardView.nameEditText.error = errorMessage
    }

    override fun showDeviceInfo(videoDeviceInfo: InstallingVideoDeviceInfo) {
        // This is the hand-off out of the naming step. The presenter supplies the device info that
        // the access point screen is built from.
        openFragment(
            DeviceAccessPointFragment.newInstance(videoDeviceInfo),
            true,
        )
    }
}
