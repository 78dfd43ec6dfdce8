/*
 * Shows an error screen whose title, icon and subtitle are picked from an AuthFailureReason passed
 * in the fragment arguments, with one action button that asks the inherited wallet presenter to
 * refresh. newInstance writes the reason under a key that onCreateView reads back, and
 * onCreateView falls back to DEVICE_NOT_COMPATIBLE when the key is absent. The presenter callbacks
 * inherited from WalletFragment hide the button or set its label and show it. showWallet reports
 * the stored reason to the parent fragment. The binding is held only between onCreateView and
 * onDestroyView, so the callbacks do nothing while no view exists.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.res.DrawableRes
import app.res.StringRes
import app.permission4.AuthFailureReason
import app.ui.binding2.CredentialsNotCompatibleBinding
import app.devicestatus.ErrorListener
import app.resources2.DrawableResources
import app.resources2.StringResources

class CredentialsErrorFragment : WalletFragment() {

    private var binding: CredentialsNotCompatibleBinding? = null
    /**
     * Holds DEVICE_NOT_COMPATIBLE until onCreateView reads the argument, and showWallet reports
     * whatever value is held at that moment.
     */
    private var errorType = AuthFailureReason.DEVICE_NOT_COMPATIBLE

    /**
     * The safe cast means the reason is dropped without notice when the parent is missing or does
     * not implement ErrorListener.
     */
    override fun showWallet() {
        (parentFragment as? ErrorListener)?.onError(errorType)
    }

    override fun showLoading() {
        binding?.actionButton?.isVisible = false
    }

    override fun showEmptyState() {
        // Sets the label to StringResources.next here and to StringRes.okay in showSuccess, and
        // both make the button visible again after showLoading has hidden it.
        binding?.actionButton?.setText(StringResources.next)
        binding?.actionButton?.isVisible = true
    }

    override fun showSuccess() {
        binding?.actionButton?.setText(StringRes.okay)
        binding?.actionButton?.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view and turns the
        // show callbacks into no-ops until the next onCreateView.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // A missing or mistyped argument makes getSerializable return null, and that also falls
        // back to DEVICE_NOT_COMPATIBLE; the key must match the one written in newInstance.
        errorType = arguments?.let {
            BundleCompat.getSerializable(
                it,
                "CREDENTIAL_ERROR_TYPE_KEY",
                AuthFailureReason::class.java
            )
        } ?: AuthFailureReason.DEVICE_NOT_COMPATIBLE

        val binding = CredentialsNotCompatibleBinding.inflate(inflater, container, false)
        when (errorType) {
            AuthFailureReason.DEVICE_NOT_COMPATIBLE -> {
                binding.title.text = getString(StringResources.credentials_device_not_compatible)
                binding.errorIcon.setImageResource(DrawableResources.icn_access_none)
                binding.subtitle.text =
                    getString(StringResources.credentials_device_not_compatible_description)
            }

            // Both AUTH_REQUEST_FAILED variants share the expired-link title and subtitle and the
            // warning icon.
            AuthFailureReason.AUTH_REQUEST_FAILED,
            AuthFailureReason.AUTH_REQUEST_FAILED_BUT_HAS_CREDENTIALS -> {
                binding.title.text =
                    getString(StringResources.credentials_expired_link_error_title)
                binding.errorIcon.setImageResource(DrawableRes.icn_warning)
                binding.subtitle.text =
                    getString(StringResources.credentials_expired_link_error_subtitle)
            }

            AuthFailureReason.GENERIC -> {
                binding.title.text = getString(StringResources.generic_dialog_error_title)
                binding.subtitle.text =
                    getString(StringResources.credentials_generic_error_subtitle)
                binding.errorIcon.setImageResource(DrawableRes.icn_warning)
            }
        }

        // The click always calls refresh, whichever label the presenter callbacks have set.
        binding.actionButton.setOnClickListener {
            presenter.refresh()
        }

        // The field is assigned only after every view is set up, so the callbacks never see a
        // partly configured binding.
        this.binding = binding
        return binding.root
    }

    companion object Factory {
        fun newInstance(errorType: AuthFailureReason): Fragment {
            val fragment = CredentialsErrorFragment()
            val bundle = Bundle()
            bundle.putSerializable("CREDENTIAL_ERROR_TYPE_KEY", errorType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
