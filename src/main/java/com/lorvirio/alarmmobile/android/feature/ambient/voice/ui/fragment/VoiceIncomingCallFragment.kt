/*
 * Shows the prompt for an incoming voice call and routes its button taps and back presses to a
 * VoiceIncomingCallPresenter. The primary and secondary actions and activity results go instead to
 * a VoicePresenter built around this fragment. In onCreateView the fragment registers itself with
 * SingletonVoiceCallHandlerFactory, and the handler arrives later through onHandlerReady. The
 * mic-permission flag stored by newInstance is read both when the presenter is created and in
 * applyArguments, and it defaults to false when absent.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ambient.voice.flow.BackPressedCallback
import app.camera.control.Refreshable
import app.controller.LoginCommandHandler
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.IncomingCallBinding
import app.ui.permission2.VoicePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceIncomingCallPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceIncomingCallPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.SingletonVoiceCallHandlerFactory
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceIncomingCallView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class VoiceIncomingCallFragment : AlarmMvpFragment<LoginCommandHandler, VoiceIncomingCallView,
        VoiceIncomingCallPresenter>(LayoutIds.voice_incoming_call_fragment),
    VoiceIncomingCallView, VoiceCallHandler.VoiceCallHandlerListener {

    private val viewBinding: IncomingCallBinding by viewBinding(IncomingCallBinding::bind)

    /**
     * Stays null until onHandlerReady runs.
     */
    private var callHandler: VoiceCallHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The handler is delivered later through onHandlerReady
        SingletonVoiceCallHandlerFactory.getVoiceCallHandler(alarmApplication, this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rejectButton.setOnClickListener { presenter.acceptCall() }
        viewBinding.acceptButton.setOnClickListener { presenter.checkConnectivity() }
        // Tied to viewLifecycleOwner, so the callback is removed when the fragment's view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(presenter::goBack))
    }

    override fun onPrimaryAction() {
        voicePresenter.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        voicePresenter.onSecondaryAction()
    }

    /**
     * A missing arguments bundle or missing key yields false for autoRequestMicPermission.
     */
    override fun createPresenter() = VoiceIncomingCallPresenterImpl(
        alarmApplication,
        autoRequestMicPermission = arguments?.getBoolean(REQUEST_MIC_PERMISSION_EXTRA) ?: false
    )

    override fun applyArguments(arguments: Bundle?) {
        // Passes the same flag again, with the same false default.
        presenter.requestMicPermission(arguments?.getBoolean(REQUEST_MIC_PERMISSION_EXTRA) ?: false)
    }

    override fun close() {
        activity?.finish()
    }

    override fun handleIncomingIntent(intent: Intent) = startActivity(intent)

    override fun startCallActivity(intent: Intent) {
        // The intent goes to startService, so it must name a service; nothing happens when the
        // fragment is detached.
        activity?.startService(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The cast throws ClassCastException unless the presenter implements Refreshable; data is
        // not forwarded, only the two codes.
        voicePresenter.handleActivityResult(requestCode, resultCode, presenter as Refreshable)
    }

    override fun onHandlerReady(voiceCallHandler: VoiceCallHandler) {
        callHandler = voiceCallHandler
    }

    companion object {
        private const val REQUEST_MIC_PERMISSION_EXTRA = "REQUEST_MIC_PERMISSION_EXTRA"

        /**
         * The flag travels in the fragment arguments, so createPresenter and applyArguments both
         * find it there.
         */
        fun newInstance(requestMicPermission: Boolean): VoiceIncomingCallFragment = VoiceIncomingCallFragment().apply {
            arguments = Bundle().apply {
                putBoolean(REQUEST_MIC_PERMISSION_EXTRA, requestMicPermission)
            }
        }
    }

    /**
     * Created with the fragment itself when the instance is constructed; onPrimaryAction,
     * onSecondaryAction and onActivityResult all delegate to it.
     */
    private val voicePresenter = VoicePresenter(this)
}
