/*
 * Shows the profile settings for one care receiver, whose id arrives in the fragment arguments and
 * is passed to the presenter at creation. Clicks on the primary device, login and primary location
 * rows go to the presenter. The presenter pushes back a UI model, the device name, the login name,
 * the loading state and requests to open the detail fragments. The binding is nullable and is
 * cleared in onDestroyView, so calls after that change nothing.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AmbientProfileSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.GetAmbientGartaNiaEventsSummaryClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientProfileSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientProfileSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientProfileSettingsUiModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientProfileSettingsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone

class AmbientProfileSettingsFragment : AlarmMvpFragment<GetAmbientGartaNiaEventsSummaryClient, AmbientProfileSettingsView,
        AmbientProfileSettingsPresenter>(), AmbientProfileSettingsView {

    companion object {

        /**
         * The same key is read in createPresenter and launchPrimaryDeviceFragment, so both use the
         * id given to newInstance.
         */
        private val CARE_RECEIVER_ID_KEY = "care_receiver_id_key"

        fun newInstance(gartaNiaId: Int) = AmbientProfileSettingsFragment().apply {
            arguments = Bundle().apply {
                putInt(CARE_RECEIVER_ID_KEY, gartaNiaId)
            }
        }
    }

    private var viewBinding: AmbientProfileSettingsLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created before the listeners are set, and every later update reaches the
        // views through it.
        viewBinding = AmbientProfileSettingsLayoutBinding.inflate(inflater, container, false)

        viewBinding?.apply {
            primaryDeviceRow.setOnClickListener {
                presenter.primaryDeviceRowClicked()
            }
            loginRow.setOnClickListener {
                presenter.loginRowClicked()
            }
            primaryLocationRow.setOnClickListener {
                presenter?.primaryLocationRowClicked()
            }
        }

        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun getTitleId() = R.string.ambient_profile_settings

    override fun hasTitle() = true

    override fun isBackArrowShown() = true

    override fun showHistory() = false

    /**
     * showPrimaryDevice toggles the device row between visible and gone. loginInfoText is a string
     * resource id resolved here.
     */
    override fun updateUi(uiModel: AmbientProfileSettingsUiModel) {
        viewBinding?.apply {
            primaryDeviceRow.setVisibilityVisibleOrGone(uiModel.showPrimaryDevice)
            loginRow.mainText = getString(uiModel.loginInfoText)
        }
    }

    override fun updatePrimaryDevice(primaryDeviceName: String) {
        // The secondary text holds the value that the row's main text labels.
        viewBinding?.primaryDeviceRow?.secondaryText = primaryDeviceName
    }

    override fun updateName(name: String) {
        viewBinding?.loginRow?.secondaryText = name
    }

    /**
     * Takes the care receiver id from this fragment's arguments rather than from the presenter. It
     * falls back to -1 only when there are no arguments.
     */
    override fun launchPrimaryDeviceFragment(primaryDeviceName: String) {
        startNewFragment(AmbientPrimaryDeviceFragment.newInstance(arguments?.getInt(CARE_RECEIVER_ID_KEY) ?: -1, primaryDeviceName), true)
    }


    override fun launchLoginInfoFragment(gartaNiaId: Int, userName: String, email: String) {
        startNewFragment(AmbientLoginInformationFragment.newInstance(gartaNiaId, userName, email), true)
    }

    override fun launchPrimaryLocationFragment(gartaNiaId: Int, nickname: String) {
        startNewFragment(AmbientPrimaryLocationFragment.newInstance(gartaNiaId), true)
    }

    override fun createPresenter(): AmbientProfileSettingsPresenter {
        // Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when the
        // arguments are null. Arguments without the key give 0.
        val ambientId = arguments?.getInt(CARE_RECEIVER_ID_KEY) ?: -1
        return AmbientProfileSettingsPresenterImpl(alarmApplication, gartaNiaId = ambientId)
    }

    /**
     * Maps the presenter's loading flag directly onto showing or hiding the shared loading bar.
     */
    override fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingBar()
        } else {
            hideLoadingBar()
        }
    }
}
