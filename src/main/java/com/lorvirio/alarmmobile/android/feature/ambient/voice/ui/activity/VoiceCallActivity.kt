/*
 * Hosts the voice call screens: it shows over the lock screen, wakes the display, and swaps
 * between the incoming-call and in-call fragments as CallViewModel emits screen events.
 * onNewIntent stores each new intent, and onResume passes its action to the view model once and
 * then clears it, so the intent delivered before a resume decides which call action runs. A second
 * observer starts the accept-incoming-call service whenever a visibility event yields a value.
 * Each navigation case keeps the fragment already in the container when its type matches, handing
 * it the new fragment's arguments instead of replacing it.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.activity

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import call.ui.ArgumentsReceiver
import app.ui.binding2.VoiceCallActivityBinding
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment.VoiceCallFragment
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment.VoiceIncomingCallFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.insets.PanelTabletDelegate
import app.util4.Logger2 as Logger
import app.security.WebRequest
import app.resources2.ViewIds
import voicecall2.CallViewModel
import voicecall.VoiceCallIntents

internal class VoiceCallActivity : BaseAlarmFragmentActivity() {

    private val viewModel by viewModels<CallViewModel>()
    private lateinit var binding: VoiceCallActivityBinding

    /**
     * The lazy delegate below always evaluates to null, so no panel or tablet insets delegate is
     * supplied.
     */
    override fun createInsetsDelegate(): PanelTabletDelegate? = panelTabletDelegate


    private val panelTabletDelegate: PanelTabletDelegate? by lazy { null }

    override fun getFragmentContainerId(): Int = ViewIds.fragment_container

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
    }

    override fun setFooterVisibility(visibility: Int) {
    }

    /**
     * Returns false for every request class, so no request update counts as relevant to this
     * screen.
     */
    override fun isUpdateRelevant(requestClass: String): Boolean {
        return false
    }

    override fun onBackStackChanged() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the call appear over the lock screen and turn the screen on, then asks the system
        // to dismiss the keyguard with no callback for the outcome.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val keyguardManager = applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        keyguardManager.requestDismissKeyguard(this, null)
        super.onCreate(savedInstanceState)
        binding = VoiceCallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are registered after setContentView so the fragment container exists before
        // any navigation event tries to attach a fragment into it.
        subscribeToNavigationEvents()
        subscribeToServiceStartEvents()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.logVerbose("onNewIntent Action= ${intent.action}")
        // Replaces the stored intent so that the following onResume reads the new action rather
        // than the one already cleared or handled.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Logger.logVerbose("onResume Action= ${intent?.action}")
        // A missing intent or a null action skips handling, for example on a later resume after
        // the intent was set to null below.
        intent?.action?.let { action ->
            viewModel.handleAction(action)
            // Clear the intent so the action is handled only once
            intent = null
        }
    }

    private fun subscribeToNavigationEvents() {
        // When consume() returns null, no navigation happens.
        viewModel.screenEvents.observe(this) { event ->
            event?.consume()?.let { screen -> handleNavigationEvent(screen) }
        }
    }

    private fun subscribeToServiceStartEvents() {
        viewModel.visibilityEvents.observe(this) { event ->
            if (event?.consume() != null) {
                startService(
                    VoiceCallIntents().createAcceptIncomingCallServiceIntent(this)
                )
            }
        }
    }

    private fun handleNavigationEvent(navigationEvent: CallViewModel.CallScreen) {
        when (navigationEvent) {
            CallViewModel.CallScreen.VOICE_INCOMING_CALL_FRAGMENT -> {
                val fragment = VoiceIncomingCallFragment()
                // If the container already shows this fragment type, the newly built fragment only
                // carries arguments, which are applied to the existing fragment when it is an
                // ArgumentsReceiver, and nothing is attached.
                getFragmentById(getFragmentContainerId())?.let {
                    if (it is VoiceIncomingCallFragment) {
                        Logger.logVerbose("Fragment already shown: $it")
                        (it as? ArgumentsReceiver)?.applyArguments(fragment.arguments)
                        return
                    }
                }
                // Replaces the current call screen without adding to the back stack, tagged with
                // the class simple name.
                attachFragment(
                    containerId = getFragmentContainerId(),
                    fragment = fragment,
                    addToBackstack = false,
                    replace = true,
                    tag = VoiceIncomingCallFragment::class.java.simpleName
                )

            }

            CallViewModel.CallScreen.VOICE_CALL_FRAGMENT -> {
                val fragment = VoiceCallFragment()
                getFragmentById(getFragmentContainerId())?.let {
                    if (it is VoiceCallFragment) {
                        Logger.logVerbose("Fragment already shown: $it")
                        (it as? ArgumentsReceiver)?.applyArguments(fragment.arguments)
                        return
                    }
                }
                attachFragment(
                    containerId = getFragmentContainerId(),
                    fragment = fragment,
                    addToBackstack = false,
                    replace = true,
                    tag = VoiceCallFragment::class.java.simpleName
                )
            }

            CallViewModel.CallScreen.VOICE_INCOMING_CALL_FRAGMENT_NO_MIC_PERMISSION -> {
                // Checks for the same VoiceIncomingCallFragment type as the plain incoming case,
                // so a shown incoming screen receives these mic-permission arguments instead of
                // being replaced.
                val fragment = VoiceIncomingCallFragment.newInstance(requestMicPermission = true)
                getFragmentById(getFragmentContainerId())?.let {
                    if (it is VoiceIncomingCallFragment) {
                        Logger.logVerbose("Fragment already shown: $it")
                        (it as? ArgumentsReceiver)?.applyArguments(fragment.arguments)
                        return
                    }
                }
                attachFragment(
                    containerId = getFragmentContainerId(),
                    fragment = fragment,
                    addToBackstack = false,
                    replace = true,
                    tag = VoiceIncomingCallFragment::class.java.simpleName
                )
            }
        }
    }

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        // The screen orientation follows whichever AlarmFragment is currently applied.
        requestedOrientation = getOrientationForFragment(alarmFragment)
    }
}
