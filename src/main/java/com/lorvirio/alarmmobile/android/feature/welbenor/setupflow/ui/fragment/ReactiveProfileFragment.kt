/*
 * Setup-flow screen offering to reactivate a profile, with a ReactivateProfilePresenterImpl made
 * from alarmApplication. One button leads to presenter.onReactivate, while the go-back button and
 * the toolbar close both lead to presenter.onDismiss. The presenter drives the loading state
 * through setLoading, which the host activity shows, and calls showReactivated to finish the
 * activity.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import app.welbenor.client.WelbenorClient
import app.ui.binding4.bindWelbenorCloseButton
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.WelbenorInfoBinding5
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ReactivateProfilePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ReactivateProfilePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.WelbenorSetupActivity
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ReactivateProfileView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class ReactiveProfileFragment : AlarmMvpFragment<WelbenorClient, ReactivateProfileView, ReactivateProfilePresenter>(
    R.layout.welbenor_setup_reactivate_profile_fragment
), ReactivateProfileView {

    private val reactivateProfileViewBinding by viewBinding(WelbenorInfoBinding5::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reactivate button is wired to onCancelClicked, whose body calls
        // presenter.onReactivate.
        reactivateProfileViewBinding.reactivateButton.setOnClickListener(::onCancelClicked)
        // The go-back button is wired to onReactivateClicked, whose body calls
        // presenter.onDismiss, the same call as the toolbar close.
        reactivateProfileViewBinding.goBackButton.setOnClickListener(::onReactivateClicked)
        reactivateProfileViewBinding.toolbar.bindWelbenorCloseButton(::handleToolbarBack)
    }

    override fun createPresenter(): ReactivateProfilePresenter {
        return ReactivateProfilePresenterImpl(alarmApplication)
    }

    /**
     * The host activity shows the loading state, so this fragment must be hosted by
     * WelbenorSetupActivity, or the cast throws ClassCastException.
     */
    override fun setLoading(loading: Boolean) {
        (activityHost as WelbenorSetupActivity).setLoading(loading)
    }

    private fun onCancelClicked(view: View) {
        presenter.onReactivate()
    }

    private fun onReactivateClicked(view: View) {
        presenter.onDismiss()
    }

    private fun handleToolbarBack() {
        presenter.onDismiss()
    }

    override fun showReactivated() {
        // Finishing the activity ends the setup flow. Nothing happens if the fragment is already
        // detached, since activity is then null.
        activity?.finish()
    }
}
