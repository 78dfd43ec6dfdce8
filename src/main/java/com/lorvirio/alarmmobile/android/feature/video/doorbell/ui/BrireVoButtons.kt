/*
 * Holds, for one screen orientation, typed references to the call-control views of a single
 * BrireVoBinding, so callers can drive either orientation through the same members.
 * LandscapeBrireVoButtons and PortraitBrireVoButtons each read their views from their own
 * orientation's included layouts, while sharing the one binding that contains both orientations.
 * Showing one orientation's call layout hides every view in the other orientation's controls and
 * then reapplies button styles to its own. syncTalkButton copies the talk button state across from
 * the opposite orientation. The pop-up rows are exposed both by name in DoorbellViewPopUpButtons
 * and as an ordered list that callers can iterate.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ArmingStatusBinding
import app.ui.binding2.BrireVoBinding
import caregiver.ui.helpers.applyButtonStyles
import caregiver.ui.helpers.hideAllViews
import com.lorvirio.alarmmobile.android.view.ToggleableFab
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.TintableImageView
import com.lorvirio.alarmmobile.core.view.RtlImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Views of the doorbell call screen for one orientation.
sealed class BrireVoButtons(
    val micImage: ImageView,
    val endCallView: EndCallButton,
    val systemStatusView: SystemView,
    val intercomBuzzView: IntercomBuzzView,
    val associatedDevicesPopupBinding: ArmingStatusBinding,
    val talkButton: PushTalkImageButton,
    val talkText: AlarmTextView,
    val popUpButtons: DoorbellViewPopUpButtons,
    val overlayButtons: DoorbellOverlayButtons,
) {
    /**
     * Hides every view in this orientation's call-controls layout and leaves the other
     * orientation's layout untouched.
     */
    abstract fun hideCallLayout()
    /**
     * Implementations hide the opposite orientation's call-controls layout first and then reapply
     * button styles to their own, so the other orientation's controls are not left showing.
     */
    abstract fun showCallLayout()
    /**
     * Pulls state from the opposite orientation's talk button into talkButton; the copy always
     * runs from the other orientation into this one.
     */
    abstract fun syncTalkButton()

    /**
     * The six pop-up rows in a fixed order: doors, locks, arming, lights, garage door, intercom.
     * Each access builds a new list.
     */
    abstract val popUpRows: List<PopUpRow>

    /**
     * container is the root of the included status pop-up, the same view that
     * associatedDevicesPopupBinding is bound to, so both give access to one view tree.
     */
    data class SystemView(
        val container: LinearLayout,
        val buttonHolder: LinearLayout,
        val button: ToggleableFab,
        val text: AlarmTextView,
    )

    data class EndCallButton(
        val button: FloatingActionButton,
        val text: AlarmTextView,
    )

    /**
     * buzzingPopup is the root of its own included layout, separate from buttonHolder and button.
     */
    data class IntercomBuzzView(
        val buzzingPopup: ConstraintLayout,
        val buttonHolder: LinearLayout,
        val button: FloatingActionButton,
        val text: AlarmTextView,
    )

    /**
     * One row per device category in the status pop-up; every row of an instance comes from the
     * same included status layout.
     */
    data class DoorbellViewPopUpButtons(
        val doors: PopUpRow,
        val locks: PopUpRow,
        val arming: PopUpRow,
        val lights: PopUpRow,
        val garageDoor: PopUpRow,
        val intercom: PopUpRow
    )

    /**
     * Pairs a row's container layout with its chevron icon so both can be restyled in one call.
     */
    class PopUpRow(
        val button: LinearLayout,
        val icon: RtlImageView
    ) {
        // Replaces the row background with the given drawable and tints the icon's current
        // drawable. The icon must already hold a drawable, because setTint is called on it with no
        // null check.
        fun applyStyle(backgroundColor: Drawable, tint: Int) {
            button.background = backgroundColor
            icon.drawable.setTint(tint)
        }
    }

    /**
     * Buttons taken from the orientation's doorbell buttons layout, which is a different include
     * from the call-controls layout used by the other fields.
     */
    data class DoorbellOverlayButtons(
        val buttonHolderLayout: ConstraintLayout,
        val twaMuteButton: TintableImageView,
        val stateOfChargeButton: TintableImageView,
        val recordNowButton: TintableImageView
    )

    /**
     * Call controls come from landscapeBrireVoButtonsLayout, status rows from its
     * doorbellSystemStatus include, and overlay buttons from landscapeDoorbellButtonsLayout. The
     * arming status binding is bound over the same doorbellSystemStatus root that
     * systemStatusView.container uses.
     */
    class LandscapeBrireVoButtons(private val binding: BrireVoBinding) : BrireVoButtons(
        micImage = binding.landscapeBrireVoButtonsLayout.micImage,
        endCallView = EndCallButton(
            button = binding.landscapeBrireVoButtonsLayout.endCallButton,
            text = binding.landscapeBrireVoButtonsLayout.endCallText
        ),
        systemStatusView = SystemView(
            container = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.root,
            buttonHolder = binding.landscapeBrireVoButtonsLayout.systemButtonHolder,
            button = binding.landscapeBrireVoButtonsLayout.systemButton,
            text = binding.landscapeBrireVoButtonsLayout.systemText
        ),
        intercomBuzzView = IntercomBuzzView(
            buzzingPopup = binding.landscapeBrireVoButtonsLayout.intercomBuzzingPopup.root,
            buttonHolder = binding.landscapeBrireVoButtonsLayout.intercomBuzzButtonHolder,
            button = binding.landscapeBrireVoButtonsLayout.intercomBuzzButton,
            text = binding.landscapeBrireVoButtonsLayout.intercomBuzzText
        ),
        associatedDevicesPopupBinding = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.root.let { ArmingStatusBinding.bind(it) },
        talkButton = binding.landscapeBrireVoButtonsLayout.talkButton,
        talkText = binding.landscapeBrireVoButtonsLayout.talkText,
        popUpButtons = DoorbellViewPopUpButtons(
            doors = PopUpRow(binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.doorLayoutButton, binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.doorsReaderChevronIcon),
            locks = PopUpRow(binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.lockLayoutButton, binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.lockChevronIcon),
            arming = PopUpRow(binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.armingLayoutButton, binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.armingChevronIcon),
            lights = PopUpRow(binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.lightLayoutButton, binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.lightChevronIcon),
            garageDoor = PopUpRow(binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.garageDoorLayoutButton, binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.garageChevronIcon),
            intercom = PopUpRow(binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.intercomLayoutButton, binding.landscapeBrireVoButtonsLayout.doorbellSystemStatus.intercomReaderChevronIcon)
        ),
        overlayButtons = DoorbellOverlayButtons(
            buttonHolderLayout = binding.landscapeDoorbellButtonsLayout.buttonHolder,
            twaMuteButton = binding.landscapeDoorbellButtonsLayout.muteButton,
            stateOfChargeButton = binding.landscapeDoorbellButtonsLayout.stateOfChargeButton,
            recordNowButton = binding.landscapeDoorbellButtonsLayout.recordNowButton
        )
    ) {
        // Shorthand for the landscape call-controls layout, used by hideCallLayout and
        // resetCallLayout.
        private val landscapeLayout = binding.landscapeBrireVoButtonsLayout
        // Same order as the portrait list, so index 2, for example, is the arming row in both
        // orientations.
        override val popUpRows: List<PopUpRow>
            get() = listOf(
                popUpButtons.doors,
                popUpButtons.locks,
                popUpButtons.arming,
                popUpButtons.lights,
                popUpButtons.garageDoor,
                popUpButtons.intercom,
            )

        // Hides only the views of landscapeBrireVoButtonsLayout.
        override fun hideCallLayout() {
            landscapeLayout.hideAllViews()
        }


        override fun showCallLayout() {
            // Hides the portrait controls first, so that after switching to landscape the portrait
            // set is not still visible beside this one.
            binding.portraitBrireVoButtonsLayout.hideAllViews()
            // Then restores the landscape controls' button styles through resetCallLayout.
            resetCallLayout()
        }

        // The source is the portrait talk button, the opposite orientation, and the target is the
        // landscape one.
        override fun syncTalkButton() {
            talkButton.copyStateFrom(binding.portraitBrireVoButtonsLayout.talkButton)
        }

        // Restyles the landscape controls without hiding anything in the portrait layout, unlike
        // showCallLayout.
        fun resetCallLayout() {
            landscapeLayout.applyButtonStyles()
        }
    }

    /**
     * Mirrors the landscape variant with portrait sources: controls from
     * portraitBrireVoButtonsLayout, status rows from its statusView include, the buzzing pop-up
     * from buzzingPopup, and overlay buttons from portraitDoorbellButtonsLayout, whose mute button
     * is twaMuteButton rather than muteButton.
     */
    class PortraitBrireVoButtons(private val binding: BrireVoBinding) : BrireVoButtons(
        micImage = binding.portraitBrireVoButtonsLayout.micImage,
        endCallView = EndCallButton(
            button = binding.portraitBrireVoButtonsLayout.endCallButton,
            text = binding.portraitBrireVoButtonsLayout.endCallText
        ),
        systemStatusView = SystemView(
            container = binding.portraitBrireVoButtonsLayout.statusView.root,
            buttonHolder = binding.portraitBrireVoButtonsLayout.systemButtonHolder,
            button = binding.portraitBrireVoButtonsLayout.systemButton,
            text = binding.portraitBrireVoButtonsLayout.systemText
        ),
        intercomBuzzView = IntercomBuzzView(
            buzzingPopup = binding.portraitBrireVoButtonsLayout.buzzingPopup.root,
            buttonHolder = binding.portraitBrireVoButtonsLayout.intercomBuzzButtonHolder,
            button = binding.portraitBrireVoButtonsLayout.intercomBuzzButton,
            text = binding.portraitBrireVoButtonsLayout.intercomBuzzText
        ),
        associatedDevicesPopupBinding = binding.portraitBrireVoButtonsLayout.statusView.root.let { ArmingStatusBinding.bind(it) },
        talkButton = binding.portraitBrireVoButtonsLayout.talkButton,
        talkText = binding.portraitBrireVoButtonsLayout.talkText,
        popUpButtons = DoorbellViewPopUpButtons(
            doors = PopUpRow(binding.portraitBrireVoButtonsLayout.statusView.doorLayoutButton, binding.portraitBrireVoButtonsLayout.statusView.doorsReaderChevronIcon),
            locks = PopUpRow(binding.portraitBrireVoButtonsLayout.statusView.lockLayoutButton, binding.portraitBrireVoButtonsLayout.statusView.lockChevronIcon),
            arming = PopUpRow(binding.portraitBrireVoButtonsLayout.statusView.armingLayoutButton, binding.portraitBrireVoButtonsLayout.statusView.armingChevronIcon),
            lights = PopUpRow(binding.portraitBrireVoButtonsLayout.statusView.lightLayoutButton, binding.portraitBrireVoButtonsLayout.statusView.lightChevronIcon),
            garageDoor = PopUpRow(binding.portraitBrireVoButtonsLayout.statusView.garageDoorLayoutButton, binding.portraitBrireVoButtonsLayout.statusView.garageChevronIcon),
            intercom = PopUpRow(binding.portraitBrireVoButtonsLayout.statusView.intercomLayoutButton, binding.portraitBrireVoButtonsLayout.statusView.intercomReaderChevronIcon)
        ),
        overlayButtons = DoorbellOverlayButtons(
            buttonHolderLayout = binding.portraitDoorbellButtonsLayout.buttonHolder,
            twaMuteButton = binding.portraitDoorbellButtonsLayout.twaMuteButton,
            stateOfChargeButton = binding.portraitDoorbellButtonsLayout.stateOfChargeButton,
            recordNowButton = binding.portraitDoorbellButtonsLayout.recordNowButton
        )
    ) {
        // The getter reads only popUpButtons, so declaring it before portraitLayout has no effect
        // on initialization order.
        override val popUpRows: List<PopUpRow>
            get() = listOf(
                popUpButtons.doors,
                popUpButtons.locks,
                popUpButtons.arming,
                popUpButtons.lights,
                popUpButtons.garageDoor,
                popUpButtons.intercom,
            )
        // Shorthand for the portrait call-controls layout, used by hideCallLayout and
        // resetCallLayout.
        private val portraitLayout = binding.portraitBrireVoButtonsLayout

        // Hides only the views of portraitBrireVoButtonsLayout.
        override fun hideCallLayout() {
            portraitLayout.hideAllViews()
        }


        override fun showCallLayout() {
            // Hides the landscape controls first, the reverse of the landscape variant, before the
            // portrait set is restyled.
            binding.landscapeBrireVoButtonsLayout.hideAllViews()
            resetCallLayout()
        }

        // The source is the landscape talk button and the target is the portrait one.
        override fun syncTalkButton() {
            talkButton.copyStateFrom(binding.landscapeBrireVoButtonsLayout.talkButton )
        }

        // Restyles the portrait controls without hiding anything in the landscape layout.
        fun resetCallLayout() {
            portraitLayout.applyButtonStyles()
        }
    }
}
