/*
 * Shows an editable field for the phone's device name and passes user actions to an
 * UpdatePhoneDeviceNamePresenter. The current name travels from newInstance through the fragment
 * arguments into createPresenter, which hands it to the presenter. The presenter fills the field
 * through setDeviceNameText. The Save menu item sends the field's text to onSaveClicked, and the
 * toolbar cancel button calls onCloseClicked.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.EditPhoneDeviceNameFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nordevio.client.UpdatePhoneDeviceNameClient
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.UpdatePhoneDeviceNamePresenter
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.UpdatePhoneDeviceNamePresenterImpl
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Fragment to edit the phone device name.
 */
class UpdatePhoneDeviceNameFragment : AlarmMvpFragment<UpdatePhoneDeviceNameClient, UpdatePhoneDeviceNameView, UpdatePhoneDeviceNamePresenter>(
    R.layout.edit_phone_device_name_fragment
),
    UpdatePhoneDeviceNameView {
    /**
     * Bound from the layout given to the superclass constructor, through the generated bind
     * function.
     */
    private val editPhoneDeviceNameFragmentBinding: EditPhoneDeviceNameFragmentBinding by viewBinding(EditPhoneDeviceNameFragmentBinding::bind)

    override fun createPresenter(): UpdatePhoneDeviceNamePresenter {
        // Missing arguments or a missing key both yield an empty name.
        val currentDeviceName = arguments?.getString(EXTRA_CURRENT_DEVICE_NAME, "") ?: ""
        return UpdatePhoneDeviceNamePresenterImpl(alarmApplication, MultiSystemAccessManager(), currentDeviceName)
    }

    override fun initOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The listener is attached to the item's action view; if the item has none, the ?. skips
        // it and no save handler is set.
        addStringMenuItem(menu, getString(R.string.save)).actionView?.setOnClickListener {
            presenter.onSaveClicked(editPhoneDeviceNameFragmentBinding.deviceNameEditText.text.toString())
        }
        setActionBarText(titleString)
    }

    override fun showToolbarWithCancelButton() {
        showToolBarCancelButtonWithTitle(true)
        // Set after the cancel button is shown, so the click reaches the presenter's close
        // handling.
        toolBarCancelButton.setOnClickListener { getPresenter().onCloseClicked() }
    }

    override fun setDeviceNameText(currentDeviceName: String) {
        editPhoneDeviceNameFragmentBinding.deviceNameEditText.setText(currentDeviceName)
    }

    override fun getTitleId(): Int = R.string.device_name

    override fun hasTitle(): Boolean = true

    override fun showHistory(): Boolean = false

    companion object {
        private const val EXTRA_CURRENT_DEVICE_NAME = "CURRENT_DEVICE_NAME"

        /**
         * Use this factory to supply the name; a fragment built with the plain constructor has no
         * arguments and starts with an empty name.
         */
        fun newInstance(currentDeviceName: String) = UpdatePhoneDeviceNameFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_CURRENT_DEVICE_NAME, currentDeviceName)
            }
        }
    }
}
