/*
 * Fragment that renders the upload log screen by toggling the progress bar, send button, PII text
 * and description text as UploadLogPresenter directs. It resolves the success and failure strings
 * when it creates the presenter, wires the send button to presenter.startUpload, and navigates
 * back when told to close.
 */
package com.lorvirio.alarmmobile.android.feature.appdiagnostics.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.databinding.UploadLogFragmentBinding

import com.lorvirio.alarmmobile.android.feature.appdiagnostics.presenter.UploadLogPresenter
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.presenter.UploadLogPresenterImpl
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.ui.view.UploadLogView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import app.session2.SessionActions

import app.ui.fragmentViewBinding

import app.ambient.data.SystemGroupStoreDelegate

import app.resources2.LayoutIds
import app.resources2.StringResources

/**
 * Allows the user to upload diagnostic logs.
 */
@StabilityInferred(parameters = 0)
class UploadLogFragment : AlarmMvpFragment<SessionActions, UploadLogView, UploadLogPresenter>(LayoutIds.upload_log_fragment), UploadLogView {
    private val binding: UploadLogFragmentBinding by fragmentViewBinding(UploadLogFragmentBinding::bind)

    override fun createPresenter(): UploadLogPresenter {
        // The strings are resolved here from resources and passed in, so the presenter only
        // receives plain text for its notifications.
        return UploadLogPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), getString(StringResources.log_successfully_sent_text), getString(StringResources.log_upload_failed_text))
    }

    override fun getTitleId(): Int = StringResources.menu_app_diagnostics

    override fun showProgress() {
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress4() {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        binding.loadingProgressBar.visibility = View.GONE
    }

    override fun showUploadButton() {
        binding.sendLogButton.visibility = View.VISIBLE
    }

    override fun hideUploadButton() {
        binding.sendLogButton.visibility = View.GONE
    }

    override fun showIndicator() {
        binding.featurePiiText.visibility = View.VISIBLE
    }

    override fun hideIndicator() {
        binding.featurePiiText.visibility = View.GONE
    }

    /**
     * The active and inactive messages share featureDescText; each makes it visible and swaps in
     * its own text, and hideMessage hides it.
     */
    override fun showInactiveMessage() {
        binding.featureDescText.visibility = View.VISIBLE
        binding.featureDescText.text = getString(StringResources.log_upload_inactive_desc)
    }

    override fun showActiveMessage() {
        binding.featureDescText.visibility = View.VISIBLE
        binding.featureDescText.text = getString(StringResources.log_upload_active_desc)
    }

    override fun hideMessage() {
        binding.featureDescText.visibility = View.GONE
    }

    /**
     * Called after the upload either succeeds or fails.
     */
    override fun closeScreen() {
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the binding needs the created view; the function reference fits
        // View.OnClickListener.
        binding.sendLogButton.setOnClickListener(::onUploadClick);
    }

    /**
     * Starts the upload process.
     */
    private fun onUploadClick(view: View) {
        // The clicked view argument is not used.
        presenter.startUpload()
    }

    override fun isBackArrowShown(): Boolean = true

    override fun isTransitionEnabled(): Boolean = true
}
