/*
 * Shows a discovered device's product name and image so the user can accept or reject it during
 * commissioning. Every decision is left to the presenter built in createPresenter. The presenter
 * fills the screen through showProductName and showDeviceImage, and the fragment forwards button
 * taps and the system back press to it. The navigator is taken from the host context, which is
 * attached in onAttach and released in onDestroyView. Presenter state travels in the fragment's
 * saved bundle and is handed back once view state is restored.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.navigation6.BackPressCallback
import app.ui.binding2.DeviceConfirmBinding as MatterConfirmDeviceFragmentBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ConfirmDevicePresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.ConfirmDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.ConfirmDeviceView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import com.bumptech.glide.Glide
import app.fragment.host.FragmentHostDelegate
import app.module2.ModuleAccessor as AlarmMobileModuleAccessor
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Fragment shown to the user to validate the discovered device image.
 */
class ConfirmDeviceFragment() : BaseInstallationFragmentV2MVP<ConfirmDevicePresenter>(),
    ConfirmDeviceView {
    override fun showProductName(productName: String) {
        binding.modelName.text = productName

    }

    override fun showDeviceImage(deviceImageUrl: String) {
        // Glide loads the URL asynchronously into deviceImage, and the request is keyed to
        // alarmApplication.context rather than to this fragment.
        Glide.with(alarmApplication.context).load(deviceImageUrl).into(binding.deviceImage)
    }

    override fun getLayoutResource(): Int = LayoutIds.matter_confirm_device_fragment

    /**
     * Valid only while the fragment has a view, so the presenter's show calls must come between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(MatterConfirmDeviceFragmentBinding::bind)
    private val navigatorDelegate = FragmentHostDelegate()
    /**
     * Resolved through whatever host navigatorDelegate currently holds, so it is only meaningful
     * between onAttach and onDestroyView.
     */
    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate
    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigatorDelegate.detachHost()
    }

    companion object {
        fun create() = ConfirmDeviceFragment()
    }

    /**
     * Each call builds a new presenter with its own ModuleAccessor.
     */
    override fun createPresenter() = ConfirmDevicePresenterImpl(
        alarmApplication, AlarmMobileModuleAccessor()
    )

    override fun shouldInflateMenu() = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state goes into the same bundle as the fragment's own state and is read back
        // in onViewStateRestored.
        currentPresenter.saveState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tryAgainButton.setOnClickListener {
                currentPresenter.onConfirmClicked()
            }
            confirmButton.setOnClickListener {
                currentPresenter.onDeviceRejected()
            }
        }


        // Registered against viewLifecycleOwner, so the callback is removed with the view and a
        // re-created view does not stack duplicates; back presses go to the presenter instead of
        // the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback {
                currentPresenter.onCancelClicked()
            })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on first creation, so restoreState runs only when the fragment is
        // re-created.
        savedInstanceState?.also { currentPresenter.restoreState(it) }
    }
}
