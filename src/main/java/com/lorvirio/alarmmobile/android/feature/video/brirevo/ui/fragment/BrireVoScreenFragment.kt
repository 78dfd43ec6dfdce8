/*
 * Shows the incoming-call screen, wires its accept and reject buttons to BrireVoPresenter and
 * displays the caller name it receives. It builds its presenter from the BrireVoData parcel that
 * newInstance stores in its arguments, so it must be created through that factory. When the call
 * is answered on a locked device, it asks the system to dismiss the keyguard and answers only
 * after that succeeds.
 */
package com.lorvirio.alarmmobile.android.feature.video.brirevo.ui.fragment

import android.app.KeyguardManager
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.databinding.BrireVoScreenFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import com.lorvirio.alarmmobile.android.feature.video.brirevo.presenter.BrireVoPresenter
import com.lorvirio.alarmmobile.android.feature.video.brirevo.presenter.BrireVoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.brirevo.ui.view.BrireVoView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import doorbell.call.BrireVoService
import app.ui.fragmentViewBinding
import app.controller.LoginCommandHandler
import app.ambient.data.SystemGroupStoreDelegate
import app.resources2.LayoutIds
import app.ambient.data2.SessionManager2

@StabilityInferred(parameters = 0) class BrireVoScreenFragment : AlarmMvpFragment<LoginCommandHandler, BrireVoView, BrireVoPresenter>(LayoutIds.doorbell_call_screen_fragment), BrireVoView {

    private val viewBinding: BrireVoScreenFragmentBinding by fragmentViewBinding(BrireVoScreenFragmentBinding::bind)

    /**
     * Only onDismissSucceeded answers. If the user cancels or the dismissal fails, nothing is
     * called and the screen stays up. With no context or no KeyguardManager, the call is answered
     * immediately.
     */
    override fun showCallEnded() {
        context?.let { ContextCompat.getSystemService(it, KeyguardManager::class.java) }?.run {
            requestDismissKeyguard(requireActivity(), object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() {
                    answerCall()
                }
            })
        } ?: run {
            // Without a keyguard manager, answer right away.
            presenter?.answer()
        }
    }

    override fun showCallerName(name: String) {
        viewBinding.callerName.text = name
    }

    /**
     * Throws IllegalStateException when the arguments lack the parcel, for example when the
     * fragment is constructed directly instead of through newInstance.
     */
    override fun createPresenter(): BrireVoPresenterImpl {
        return BrireVoPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            arguments?.run {
                BundleCompat.getParcelable(this, "BrireVoData", BrireVoData::class.java)
            } ?: throw IllegalStateException("BrireVoData not provided"),
            BrireVoService.IntentFactory
        )
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Accept goes through answerChecked, so a locked device is unlocked first; reject declines
        // without any lock check.
        viewBinding.acceptButton.setOnClickListener {
            presenter.answerChecked()
        }
        viewBinding.rejectButton.setOnClickListener {
            presenter.decline()
        }
    }

    private fun answerCall() {
        presenter?.answer()
    }

    companion object Factory {
        fun newInstance(data: BrireVoData) = BrireVoScreenFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one createPresenter reads.
                putParcelable("BrireVoData", data)
            }
        }
    }
}
