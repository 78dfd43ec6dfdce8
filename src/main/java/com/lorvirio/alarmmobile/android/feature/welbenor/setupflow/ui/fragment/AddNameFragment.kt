/*
 * Collects a first and last name during setup and hands them to the presenter as the user types.
 * Both text fields share one watcher, so an edit in either field sends the current pair of names
 * to saveName, while the next button only calls submit. The presenter drives the screen back
 * through the view methods: setLoading goes to the hosting setup activity, setSubmitEnabled
 * toggles the next button, and showNameSaved or showNameError open the next screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.OnboardingNameBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.AddNamePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.AddNamePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.WelbenorSetupActivity
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.AddNameView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding4.bindWelbenorBackButton
import app.ui.binding4.bindWelbenorCloseButton
import app.ui.binding4.clearInput
import app.mivetix.PinTextWatcher

@StabilityInferred(parameters = 0)
class AddNameFragment :
    AlarmMvpFragment<WelbenorClient, AddNameView, AddNamePresenter>(
        R.layout.welbenor_setup_add_name_fragment
    ), AddNameView {
    private val addNameViewBinding: OnboardingNameBinding by viewBinding(OnboardingNameBinding::bind)

    /**
     * The presenter is given the application object, not this fragment.
     */
    override fun createPresenter(): AddNamePresenter =
        AddNamePresenterImpl(alarmApplication)


    /**
     * The cast requires this fragment to be hosted by WelbenorSetupActivity; any other host
     * throws ClassCastException.
     */
    override fun setLoading(isLoading: Boolean) {
        (activityHost as WelbenorSetupActivity).setLoading(isLoading)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        addNameViewBinding.nextButton.isEnabled = isEnabled
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = addNameViewBinding

        with(binding.toolbar) {
            bindWelbenorBackButton { finishFragment() }
            // Close ends the whole hosting activity, while back only leaves this screen.
            bindWelbenorCloseButton { activity?.finish() }
        }
        binding.nextButton.setOnClickListener { presenter?.submit() }

        // One watcher serves both fields, so each change reads both fields and sends the full
        // pair; for example, typing "A" into the first field while the last name is empty calls
        // saveName("A", "").
        val pinTextWatcher = PinTextWatcher {
            presenter?.saveName(binding.firstNameField.text.toString(), binding.lastNameField.text.toString())
        }
        binding.firstNameField.apply {
            // The field is cleared before the watcher is attached, so any change made by
            // clearInput happens before the watcher exists and does not reach saveName.
            clearInput()
            addTextChangedListener(pinTextWatcher)
        }
        binding.lastNameField.addTextChangedListener(pinTextWatcher)
    }

    override fun showNameSaved() {
        openFragment(LetsPracticeFragment(), true)
    }

    override fun showNameError() {
        openFragment(ShareYourLocationFragment(), true)
    }
}
