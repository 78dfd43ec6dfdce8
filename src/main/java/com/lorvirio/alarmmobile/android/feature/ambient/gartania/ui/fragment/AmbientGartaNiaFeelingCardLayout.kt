/*
 * Runs a dashboard card where the user reports feeling good, ok or bad and can start a voice call.
 * Tapping an image sends status 3, 2 or 1 to the presenter. The presenter answers through
 * showUpdateDate, showUpdateDateSummary or showUpdateDateDetail, which select the bad, ok and good
 * images in that order, and updateFeelingState then redraws all three images and the emergency
 * message. Every view update goes through the nullable viewBinding, so calls that come before
 * bindContent are ignored. For calls, the start button first triggers a connectivity check,
 * contacts are offered in a picker, and a chosen callee starts the call service.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientGartaNiaFeelingCardPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientGartaNiaFeelingCardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientGartaNiaFeelingCardView
import com.lorvirio.alarmmobile.android.feature.ambient.core.widgets.AmbientFeelingImageView
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.dialogs.VoiceContactPickerDialog
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ui.binding2.AmbientFeelingBinding
import app.jalrimex.AmbientDataShareAlerter
import ambient2.FeelingStringProvider
import call.ui.ActivityHost
import ambient3.AmbientKey
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.voice.VoiceStatusRequestHandler
import voicecall.VoiceCallIntents
import app.ui.permission2.VoicePresenter

@SuppressLint("ViewConstructor")
class AmbientGartaNiaFeelingCardLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: AmbientFeelingCardDescriptor,
) : AlarmMvpCardLayout<VoiceStatusRequestHandler, AmbientGartaNiaFeelingCardView, AmbientGartaNiaFeelingCardPresenter, AmbientFeelingCardDescriptor>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard,
    ),
    AmbientGartaNiaFeelingCardView,
    ActivityHost {

    /**
     * Stays null until bindContent runs.
     */
    private var viewBinding: AmbientFeelingBinding? = null

    override fun getContentLayoutResource() = LayoutIds.ambient_care_receiver_feeling_card

    override val metricId = AmbientKey.metricId()

    override fun isHeaderEnabled() = false

    override fun isFooterEnabled() = false

    private val ambientDataShareAlerter = AmbientDataShareAlerter()
    /**
     * Receives this card as its host. The primary and secondary actions and every activity result
     * are passed on to it.
     */
    private val voicePresenter = VoicePresenter(this)

    override fun bindContent(content: View) {
        val binding = AmbientFeelingBinding.bind(content)
        binding.feelingGoodImage.setOnClickListener { onFeelingGoodClick(binding, it) }
        binding.feelingOkImage.setOnClickListener { onFeelingOkClick(binding, it) }
        binding.feelingBadImage.setOnClickListener { onFeelingBadClick(binding, it) }
        viewBinding = binding
    }

    private fun bindFeelingImage(
        view: AmbientFeelingImageView,
        isHighlighted: Boolean,
        dateText: String?,
        status: Int,
        accessibilityDateText: String?,
    ) {
        // The same status text is used in both branches: combined with the date when highlighted,
        // and on its own otherwise.
        val statusText = FeelingStringProvider.getFeelingText(view.context, status)
        if (isHighlighted) {
            view.setHighlightStatus(status, Typeface.DEFAULT_BOLD)
            // The date slot shows the selected-feeling template, filled with the status text and
            // dateText.
            view.setLastUpdatedDate(
                getFormattedString(
                    StringResources.ambient_feeling_selected_template,
                    statusText,
                    dateText,
                ),
            )
            view.contentDescription = getFormattedString(
                StringResources.ambient_feeling_selected_content_description,
                statusText,
                accessibilityDateText,
            )
        } else {
            view.contentDescription = getFormattedString(
                StringResources.ambient_feeling_not_selected_content_description,
                statusText,
            )
            // Passes 0 instead of the image's own status, so an earlier highlight is cleared
            // whenever this image is not the selected one.
            view.setHighlightStatus(0, Typeface.DEFAULT_BOLD)
            // The date slot of an unselected image shows only its feeling text, which replaces any
            // earlier date.
            view.setLastUpdatedDate(statusText)
        }
    }

    private fun onFeelingGoodClick(viewBinding: AmbientFeelingBinding, v: View) {
        presenter.sendFeelingStatusThree()
        // Sends an accessibility-focus event for the tapped image after the status is sent. The ok
        // and bad handlers below do the same for their own images.
        viewBinding.feelingGoodImage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    private fun onFeelingOkClick(viewBinding: AmbientFeelingBinding, v: View) {
        presenter.sendFeelingStatusTwo()
        viewBinding.feelingOkImage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    private fun onFeelingBadClick(viewBinding: AmbientFeelingBinding, v: View) {
        presenter.sendFeelingStatusOne()
        viewBinding.feelingBadImage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    override fun createPresenter(): AmbientGartaNiaFeelingCardPresenter {
        return AmbientGartaNiaFeelingCardPresenterImpl(alarmApplication)
    }

    override fun setHeaderTalkBackActionDescription(cardHeader: View?) {
        cardHeader?.let {
            // The header's talkback description is the card title string. A null header is
            // skipped.
            it.contentDescription = getStringRes(cardTitleResource)
        }
    }

    override fun refreshContent() {
        super.refreshContent()
        // After the base refresh, onReady asks the presenter to produce new state. That state
        // comes back through the show methods below.
        presenter.onReady()
    }

    override fun showUpdateDate(updateDate: String, updateDateAccessibility: String) {
        // The plain update date selects the bad image, which also makes the emergency message
        // visible.
        updateFeelingState(viewBinding?.feelingBadImage, updateDate, updateDateAccessibility)
    }

    override fun showUpdateDateSummary(updateDate: String, updateDateAccessibility: String) {
        updateFeelingState(viewBinding?.feelingOkImage, updateDate, updateDateAccessibility)
    }

    override fun showUpdateDateDetail(updateDate: String, updateDateAccessibility: String) {
        updateFeelingState(viewBinding?.feelingGoodImage, updateDate, updateDateAccessibility)
    }

    override fun showEmptyState() {
        // A null selected view matches none of the images, so all three are drawn unhighlighted
        // with their plain feeling text and the emergency message is hidden.
        updateFeelingState(null, null, null)
    }

    override fun showError() {
        ambientDataShareAlerter.showAmbientDataShareDialog(activity)
    }

    /**
     * The card reports data only when the presenter says its response has changed.
     */
    override fun hasData(): Boolean = presenter.hasResponseChanged()

    // Feeling values: 3 = good, 2 = ok, 1 = bad.
    private fun updateFeelingState(
        selectedView: AmbientFeelingImageView?,
        dateText: String?,
        accessibilityDateText: String?,
    ) {
        viewBinding?.let { binding ->
            val isBadSelected = binding.feelingBadImage == selectedView
            bindFeelingImage(
                binding.feelingGoodImage,
                binding.feelingGoodImage == selectedView,
                dateText,
                3,
                accessibilityDateText,
            )
            bindFeelingImage(
                binding.feelingOkImage,
                binding.feelingOkImage == selectedView,
                dateText,
                2,
                accessibilityDateText,
            )
            bindFeelingImage(
                binding.feelingBadImage,
                isBadSelected,
                dateText,
                1,
                accessibilityDateText,
            )
            binding.emergencyMessage.visibility = if (isBadSelected) View.VISIBLE else View.GONE
        }
    }

    override fun setControlsState(isVisible: Boolean, isEnabled: Boolean) {
        viewBinding?.startCallButton?.let { startCallButton ->
            startCallButton.isVisible = isVisible
            startCallButton.isEnabled = isEnabled
            // When the button is disabled the listener is null, which also removes a handler set
            // by an earlier call.
            val control: ((View) -> Unit)? = if (isEnabled) ::onStartCallClick else null
            // The function reference is wrapped in an OnClickListener that calls it through
            // invokeListener.
            startCallButton.setOnClickListener(
                control?.let { listener -> View.OnClickListener { view -> listener.invokeListener(view) } },
            )
        }
    }

    private fun onStartCallClick(view: View) {
        // Starting a call goes through the presenter's connectivity check rather than dialing
        // directly.
        presenter.checkConnectivity()
    }

    private fun ((View) -> Unit).invokeListener(view: View) {
        invoke(view)
    }

    override fun onPrimaryAction() {
        voicePresenter.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        voicePresenter.onSecondaryAction()
    }

    override fun showVoiceContacts(voiceContactsList: List<VoiceContactResult>) {
        val dialog = VoiceContactPickerDialog.newInstance(this, voiceContactsList)
        showDialog(dialog)
    }

    override fun onCalleeChosen(calleeId: String) {
        // The chosen callee id goes into the intent for the call service, which is started on the
        // host activity.
        val intent = VoiceCallIntents().createStartCallServiceIntent(activity, calleeId)
        activity.startService(intent)
    }

    override fun onResume(owner: LifecycleOwner) {
        // On every resume, the presenter is asked to retry if it is connected.
        presenter.retryIfConnected()
    }

    override fun getActivity(): Activity = activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Only result code 102 is read for a participant id. If the extra is missing, nothing is
        // passed to the presenter.
        if (resultCode == 102) {
            val contactId = intent.getStringExtra("CLICKED_PARTICIPANT_ID")
            if (contactId != null) {
                presenter.showCallee(contactId)
            }
        }
        // This runs for every result, whatever its code, after any callee has been handled.
        voicePresenter.handleActivityResult(requestCode, resultCode, presenter)
    }
}
