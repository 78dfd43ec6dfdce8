package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.lorvirio.alarmmobile.android.databinding.BrireVoFragmentBinding
import com.lorvirio.alarmmobile.android.databinding.LandscapeBrireVoButtonsLayoutBinding
import com.lorvirio.alarmmobile.android.databinding.PortraitBrireVoButtonsLayoutBinding
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.android.view.ToggleableFab
import com.lorvirio.alarmmobile.core.view.RtlImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Wraps and provides access for interaction to the buttons of the Doorbell in call view.
 * The buttons are different depending on the orientation of the device.
 * This abstraction allows the end result object to be passed to the view with a common object as
 * opposed to having to know the underlying structural differences of the view's buttons themselves.
 */
sealed class DoorbellButtonWrapper(
    val micImage: ImageView,
    val endCallView: EndCallButton,
    val systemStatusView: SystemView,
    val talkButton: PushTalkImageButton,
    val talkText: AlarmTextView,
    val popUpButtons: DoorbellViewPopUpButtons,
) {

    /**
     * Hides all the buttons of this configuration's layout.
     */
    abstract fun hideButtons()

    /**
     * Updates the state of the Talk Button to match the state of its equivalent in the other configuration.
     */
    abstract fun updatePushToTalkButton()

    /**
     * Hides the buttons of the other configuration and reinitializes the buttons of this configuration.
     */
    abstract fun updateButtonConfiguration()

    /**
     * Returns the six pop-up buttons of this orientation in a fixed order: doors, locks, arming,
     * lights, garage door and intercom. Both orientations use the same order, so an index means
     * the same button in either layout.
     */
    abstract fun getAllPopUpButtons(): List<PopUpButton>

    /**
     * The versions of the views to show for the BrireVoFragment in landscape orientation.
     */
    internal class Landscape(private val binding: BrireVoFragmentBinding) : DoorbellButtonWrapper(
        micImage = binding.landscapeBrireVoButtonsLayout.micImage,
        endCallView = EndCallButton(
            button = binding.landscapeBrireVoButtonsLayout.endCallButton,
            text = binding.landscapeBrireVoButtonsLayout.endCallText,
        ),
        systemStatusView = SystemView(
            container = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.root,
            button = binding.landscapeBrireVoButtonsLayout.systemButton,
            text = binding.landscapeBrireVoButtonsLayout.systemText,
        ),
        talkButton = binding.landscapeBrireVoButtonsLayout.talkButton,
        talkText = binding.landscapeBrireVoButtonsLayout.talkText,
        popUpButtons = DoorbellViewPopUpButtons(
            doors = PopUpButton(
                button = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.doorLayoutButton,
                icon = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.doorsReaderChevronIcon,
            ),
            locks = PopUpButton(
                button = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.lockLayoutButton,
                icon = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.lockChevronIcon,
            ),
            arming = PopUpButton(
                button = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.armingLayoutButton,
                icon = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.armingChevronIcon,
            ),
            lights = PopUpButton(
                button = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.lightLayoutButton,
                icon = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.lightChevronIcon,
            ),
            garageDoor = PopUpButton(
                button = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.garageDoorLayoutButton,
                icon = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.garageChevronIcon,
            ),
            intercom = PopUpButton(
                button = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.intercomLayoutButton,
                icon = binding.landscapeBrireVoButtonsLayout.doorbellSystemStatusView.intercomReaderChevronIcon,
            ),
        ),
    ) {

        // This orientation's typed layout binding. The private initButtons and hideButtons calls
        // act on it alone.
        private val layoutBinding: LandscapeBrireVoButtonsLayoutBinding = binding.landscapeBrireVoButtonsLayout

        // Not part of the base class, so callers need the concrete Landscape type.
        // updateButtonConfiguration also calls it after hiding the portrait layout.
        fun initButtons() = layoutBinding.initButtons()

        override fun hideButtons() = layoutBinding.hideButtons()

        /**
         * Update the landscape push to talk button to match the state of the portrait button.
         */
        override fun updatePushToTalkButton() {
            // Copies state from the portrait button, so this must run while that button still
            // holds the state to carry over into landscape.
            talkButton.copyStateFrom(binding.portraitBrireVoButtonsLayout.talkButton)
        }

        // Both orientation layouts live in the same fragment binding, so the other orientation's
        // buttons are hidden first and only then are this layout's buttons set up. Reversing the
        // order would hide the other layout only after this one was ready, and skipping the hide
        // would leave both sets showing.
        override fun updateButtonConfiguration() {
            binding.portraitBrireVoButtonsLayout.hideButtons()
            initButtons()
        }

        // A new list is built on each call, so changing it does not affect the wrapper.
        override fun getAllPopUpButtons() = listOf(
            popUpButtons.doors,
            popUpButtons.locks,
            popUpButtons.arming,
            popUpButtons.lights,
            popUpButtons.garageDoor,
            popUpButtons.intercom,
        )
    }

    /**
     * The versions of the views to show for the BrireVoFragment in portrait orientation.
     */
    internal class Portrait(private val binding: BrireVoFragmentBinding) : DoorbellButtonWrapper(
        micImage = binding.portraitBrireVoButtonsLayout.micImage,
        endCallView = EndCallButton(
            button = binding.portraitBrireVoButtonsLayout.endCallButton,
            text = binding.portraitBrireVoButtonsLayout.endCallText,
        ),
        systemStatusView = SystemView(
            container = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.root,
            button = binding.portraitBrireVoButtonsLayout.systemButton,
            text = binding.portraitBrireVoButtonsLayout.systemText,
        ),
        talkButton = binding.portraitBrireVoButtonsLayout.talkButton,
        talkText = binding.portraitBrireVoButtonsLayout.talkText,
        popUpButtons = DoorbellViewPopUpButtons(
            doors = PopUpButton(
                button = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.doorLayoutButton,
                icon = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.doorsReaderChevronIcon,
            ),
            locks = PopUpButton(
                button = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.lockLayoutButton,
                icon = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.lockChevronIcon,
            ),
            arming = PopUpButton(
                button = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.armingLayoutButton,
                icon = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.armingChevronIcon,
            ),
            lights = PopUpButton(
                button = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.lightLayoutButton,
                icon = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.lightChevronIcon,
            ),
            garageDoor = PopUpButton(
                button = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.garageDoorLayoutButton,
                icon = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.garageChevronIcon,
            ),
            intercom = PopUpButton(
                button = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.intercomLayoutButton,
                icon = binding.portraitBrireVoButtonsLayout.doorbellSystemStatusView.intercomReaderChevronIcon,
            ),
        ),
    ) {
        // This orientation's typed layout binding. The private initButtons and hideButtons calls
        // act on it alone.
        private val layoutBinding: PortraitBrireVoButtonsLayoutBinding = binding.portraitBrireVoButtonsLayout

        // Not part of the base class, so callers need the concrete Portrait type.
        // updateButtonConfiguration also calls it after hiding the landscape layout.
        fun initButtons() = layoutBinding.initButtons()

        override fun hideButtons() = layoutBinding.hideButtons()

        /**
         * Update the portrait push to talk button to match the state of the landscape button.
         */
        override fun updatePushToTalkButton() {
            // Copies state from the landscape button, so this must run while that button still
            // holds the state to carry over into portrait.
            talkButton.copyStateFrom(binding.landscapeBrireVoButtonsLayout.talkButton)
        }

        // Mirror of the landscape version. The landscape layout is hidden before the portrait
        // buttons are initialized so that both sets never show at once.
        override fun updateButtonConfiguration() {
            binding.landscapeBrireVoButtonsLayout.hideButtons()
            initButtons()
        }

        override fun getAllPopUpButtons() = listOf(
            popUpButtons.doors,
            popUpButtons.locks,
            popUpButtons.arming,
            popUpButtons.lights,
            popUpButtons.garageDoor,
            popUpButtons.intercom,
        )
    }

    /**
     * Groups the six pop-up buttons of one orientation. Being a data class, equality compares all
     * six views.
     */
    data class DoorbellViewPopUpButtons(
        val doors: PopUpButton,
        val locks: PopUpButton,
        val arming: PopUpButton,
        val lights: PopUpButton,
        val garageDoor: PopUpButton,
        val intercom: PopUpButton,
    )

    /**
     * Models a button that can display a popup button.
     *
     * @property button the actual [LinearLayout] to display
     * @property icon the "arrow" [RtlImageView] shown on the button
     */
    class PopUpButton(
        val button: LinearLayout,
        private val icon: RtlImageView,
    ) {
        fun setBackgroundAndIconTint(background: Drawable?, @ColorInt color: Int) {
            button.background = background
            // Tints the drawable already set on the icon, so the icon must have a drawable before
            // this is called. The background may be null, which removes the button's background.
            icon.drawable.setTint(color)
        }
    }

    /**
     * Pairs the end call button with its label from the same orientation's layout.
     */
    data class EndCallButton(
        val button: FloatingActionButton,
        val text: AlarmTextView,
    )

    /**
     * Holds the system status container together with the toggle button and label that belong to
     * it.
     */
    data class SystemView(
        val container: LinearLayout,
        val button: ToggleableFab,
        val text: AlarmTextView,
    )
}
