/*
 * Practice screen for the panic button in the setup flow. Pressing the WelbenorPanicButton calls
 * presenter.onReplay, and releasing it calls presenter.onContinue. The presenter answers with
 * showPracticeStart, showPracticeDone or showPracticeSkipped. showPracticeDone switches to the
 * active state, starts the button pulse and, after a delay, calls onReplay again through
 * onReadyTimeout. onDestroyView stops the pulse.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.controller.LoginCommandHandler
import app.threading.MainThreadHandler2
import app.ui.binding4.bindWelbenorCloseButton
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.WelbenorPanicFlowBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.LetsPracticePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.LetsPracticePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview.WelbenorPanicButton
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.LetsPracticeView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class LetsPracticeFragment : AlarmMvpFragment<LoginCommandHandler, LetsPracticeView, LetsPracticePresenter>(
    R.layout.welbenor_setup_lets_practice_fragment
), LetsPracticeView {

    private val letsPracticeViewBinding by viewBinding(WelbenorPanicFlowBinding::bind)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        letsPracticeViewBinding.toolbar.bindWelbenorCloseButton {
            activity?.finish()
        }

        // Press and release are forwarded straight to the presenter. The fragment changes no views
        // here and waits for the presenter's show calls.
        letsPracticeViewBinding.welbenorPanicButton.setListener(object : WelbenorPanicButton.PanicButtonListener {
            override fun onPress() = presenter.onReplay()
            override fun onRelease() = presenter.onContinue()
        })
    }

    override fun onDestroyView() {
        // Stops the pulse while the binding is still usable, before the base class tears the view
        // down.
        letsPracticeViewBinding.welbenorPanicButton.stopPulse()
        super.onDestroyView()
    }

    override fun createPresenter(): LetsPracticePresenter {
        return LetsPracticePresenterImpl(alarmApplication)
    }

    override fun showPracticeStart() {
        // While the button is held, the hold prompt is swapped for the release prompt.
        letsPracticeViewBinding.welbenorHoldText.isVisible = false
        letsPracticeViewBinding.welbenorReleaseText.isVisible = true
    }

    override fun showPracticeDone() {
        // Ready-state views are hidden and active-state views shown, and the release prompt set
        // visible by showPracticeStart is hidden again.
        letsPracticeViewBinding.readyStateGroup.isVisible = false
        letsPracticeViewBinding.activeStateGroup.isVisible = true
        letsPracticeViewBinding.welbenorReleaseText.isVisible = false

        letsPracticeViewBinding.welbenorPanicButton.apply {
            setActive(true)
            startPulse()
        }

        scheduleReadyTransition()
    }

    // Notifies the presenter once the active state has been shown for three seconds
    private fun scheduleReadyTransition() {
        MainThreadHandler2().postDelayed2(::onReadyTimeout, 3000L)
    }

    private fun onReadyTimeout() {
        // The timeout reuses the same presenter call as pressing the button.
        presenter.onReplay()
    }

    override fun showPracticeSkipped() {
        // Skipping goes straight to WhatHappensNextFragment.
        openFragment(WhatHappensNextFragment(), true)
    }

    companion object
}
