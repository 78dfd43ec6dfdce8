/*
 * Runs an intro screen on the MVP pattern, where the presenter decides what the single button
 * shows and does. The presenter receives two localized button labels when it is built. When the
 * view is created, the entry point is read from the arguments and handed to the presenter. The
 * presenter then drives the screen through showButton, hideButton or openDocumentSettings. The
 * fragment must be made with newInstance, because onViewCreated expects its argument to be set.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.JalreRexIntroFragmentBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter.JalreRexIntroPresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter.JalreRexIntroPresenterImpl
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import strings.HomeDocumentIntroStrings
import com.lorvirio.alarmmobile.android.util.viewBinding

class JalreRexIntroFragment :
    AlarmMvpFragment<LoginCommandHandler, JalreRexIntroView, JalreRexIntroPresenter>(
        R.layout.home_document_intro_fragment
    ), JalreRexIntroView {

    private val viewBinding: JalreRexIntroFragmentBinding by viewBinding(
        JalreRexIntroFragmentBinding::bind
    )

    override fun getTitleId() = R.string.home_document_card_documents
    override fun isTransitionEnabled(): Boolean = true

    /**
     * The presenter gets both labels, "get started" and "add document", and it picks which one to
     * show.
     */
    override fun createPresenter(): JalreRexIntroPresenter {
        return JalreRexIntroPresenterImpl(
            alarmApplication,
            jalreRexIntroStrings = HomeDocumentIntroStrings(
                getString(R.string.home_document_intro_button_get_started),
                getString(R.string.home_document_intro_button_add_document)
            )
        )
    }

    /**
     * Sets the label and the click action but leaves visibility as is, so only hideButton changes
     * whether the button appears.
     */
    override fun showButton(buttonText: String, buttonAction: () -> Unit) {
        viewBinding.introButton.apply {
            text = buttonText
            setOnClickListener {
                buttonAction()
            }
        }
    }

    override fun hideButton() {
        viewBinding.introButton.visibility = View.GONE
    }

    /**
     * Filters are cleared before settings open. With a null or empty groupId the settings return
     * to the feature screen, and with "g1" they do not. The back arrow follows this fragment's own
     * setting.
     */
    override fun openDocumentSettings(groupId: String?) {
        clearFilters()
        openFragment(
            SettingsFrameworkFragment.newInstance(
                groupId = groupId,
                settingRequestType = DeviceSettingType.GET_DOCUMENT_SETTINGS,
                shouldRequestDataFromBackend = true,
                saveSuccessMessage = "",
                saveFailureMessage = "",
                showBackArrow = isBackArrowShown(),
                returnToFeatureScreen = groupId.isNullOrEmpty()
            ),
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the entry point back under the same key that newInstance wrote it to.
        val calledFrom = getArguments()?.get(CALLED_FROM_EXTRA) as JalreRexIntroCalledFrom
        presenter.handleEntryPoint(calledFrom)
    }

    companion object {
        private const val CALLED_FROM_EXTRA = "CALLED_FROM_EXTRA"
        fun newInstance(calledFrom: JalreRexIntroCalledFrom): JalreRexIntroFragment {
            // The enum value is stored directly in the arguments bundle under CALLED_FROM_EXTRA.
            val args = bundleOf(
                CALLED_FROM_EXTRA to calledFrom
            )
            return JalreRexIntroFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * These are the places the intro can be opened from. The card layout always passes UPLOAD.
     */
    enum class JalreRexIntroCalledFrom {
        UPLOAD,
        CARD,
        TOOLBAR
    }
}
