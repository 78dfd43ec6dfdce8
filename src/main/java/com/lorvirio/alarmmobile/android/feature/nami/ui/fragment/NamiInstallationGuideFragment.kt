/*
 * Shows an installation guide step in an add-device flow and hands every user action to the
 * presenter, which answers through the view methods. The next button, the close button and the
 * back press each call the presenter. The presenter then either leaves the whole flow through
 * showContent, toggles the loading indicator, or calls close, which moves forward to the
 * ready-to-setup screen. The close listener is attached inside setupNextButton, which onStart
 * calls, so it is set again each time the screen starts.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.NamiInstallationGuideFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiInstallationGuidePresenter
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiInstallationGuidePresenterImpl
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiInstallationGuideView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import extensions.ViewBindingDelegate
import mvp.MvpModel
import resources.LayoutResources
import resources.StringResources

class NamiInstallationGuideFragment()
    : AlarmMvpFragment<MvpModel, NamiInstallationGuideView, NamiInstallationGuidePresenter>(LayoutResources.nami_installation_guide_fragment),
    NamiInstallationGuideView {
    /**
     * The binding is built from the fragment's root view by the generated bind function, so it is
     * used only from onViewCreated onward.
     */
    private val namiInstallationGuideFragmentBinding by ViewBindingDelegate.viewBinding(this, NamiInstallationGuideFragmentBinding::bind)

    override fun getTitleResId(): Int {
        return StringResources.nami_add_device
    }

    override fun onStart() {
        super.onStart()
        // This goes through the override below, so the close button gets its presenter listener on
        // every start and not only the first.
        this.setupNextButton(true)
    }

    override fun consumesBackPress(): Boolean {
        // Back is routed down the same presenter path as the close button, and true is returned in
        // every case.
        presenter.onCloseClicked()
        return true
    }

    override fun usesDefaultToolbar(): Boolean {
        return false
    }

    override fun isTitleVisible(): Boolean {
        return true
    }

    override fun showContent() {
        // Here showContent does not render anything; it leaves the host flow.
        getHostActivity().exitFlow(false)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        namiInstallationGuideFragmentBinding.nextButton.setOnClickListener { ::onPrimaryClick.invoke(it) }
    }

    private fun onPrimaryClick(view: View) {
        presenter.onNextButtonClicked()
    }

    override fun setupNextButton(show: Boolean) {
        super.setupNextButton(show)
        // The base setup runs first, so this listener replaces whatever listener the base class
        // put on the close button.
        this.getCloseButton().setOnClickListener { ::onCloseClick.invoke(it) }
    }

    private fun onCloseClick(view: View) {
        presenter.onCloseClicked()
    }

    override fun close() {
        // Despite its name, close moves forward to NamiReadyToSetupDevicesFragment instead of
        // leaving the flow.
        showFragment(NamiReadyToSetupDevicesFragment(), true)
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun createPresenter(): NamiInstallationGuidePresenterImpl {
        return NamiInstallationGuidePresenterImpl(this.alarmApplication)
    }
}
