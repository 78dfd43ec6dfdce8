package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import app.ui.binding2.DoorbellLedSettingsBinding
import app.events.model.IconIds
import app.resources2.StringResources
import app.util4.ColorUtils

/**
 * A layout wrapper for a LED settings section. Contains a view to show/hide the section, a color picker view, and a
 * slider for brightness.
 */
class LEDSettingsPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    private val binding = DoorbellLedSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hides the entire section view.
     */
    fun hideSection() {
        // Only ledOptionsLayout's visibility changes here.
        binding.ledOptionsLayout.visibility = View.GONE
    }

    /**
     * Shows the entire section view.
     */
    fun showSection() {
        binding.ledOptionsLayout.visibility = View.VISIBLE
    }

    /**
     * Sets the device LED toggle on this section to on/off and adds a listener.
     */
    fun setDeviceLedToggle(on: Boolean, titleRes: Int, listener: CompoundButton.OnCheckedChangeListener) {
        binding.deviceLedToggle.setToggleAndListener(on, titleRes, listener)
    }

    /**
     * Sets the infrared LED toggle on this section to on/off and adds a listener.
     */
    fun setIrLedToggle(on: Boolean, titleRes: Int, listener: CompoundButton.OnCheckedChangeListener) {
        binding.irLedToggle.setToggleAndListener(on, titleRes, listener)
    }

    /**
     * Sets the brightness on this section to a default value and progress and adds a listener.
     */
    fun setBrightness(intensity: Int, max: Int, imageColor: Int, listener: SeekBar.OnSeekBarChangeListener) {
        binding.ledIntensity.apply {
            settingsTitle.setText(StringResources.brightness)
            settingsImage.setImageResource(IconIds.brightnessMaxAlias)
            ColorUtils.setDrawableTint(settingsImage, imageColor)
            // Max is set before progress because SeekBar clamps progress to its current max.
            settingsSeekbar.max = max
            settingsSeekbar.progress = intensity
            settingsSeekbar.setOnSeekBarChangeListener(listener)
            // The brightness row is shown only after it has been fully configured.
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the LED color on this section to a default value and adds a listener.
     */
    fun setColor(color: String, listener: GradientView.OnColorChangedListener) {
        binding.colorPicker.apply {
            setVisibility(View.VISIBLE)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one missing the leading '#'.
            setColor(Color.parseColor(color))
            setOnColorChangedListener(listener)
        }
    }

    /**
     * Sets the PIR LED toggle on this section to on/off and adds a listener.
     */
    fun setPirLedToggle(enabled: Boolean, titleRes: Int, listener: CompoundButton.OnCheckedChangeListener) {
        binding.pirLedToggle.setToggleAndListener(enabled, titleRes, listener)
    }

    /**
     * Helper function to initialize a toggle layout with a listener and a default state.
     */
    private fun BasicSettingToggleLayout.setToggleAndListener(
        isChecked: Boolean,
        stringId: Int,
        listener: CompoundButton.OnCheckedChangeListener
    ) {
        // The listener is attached before the title and initial state are applied.
        setToggleListener(listener)
        setTitleText(stringId)
        setToggleOnOff(isChecked)
        // Each toggle becomes visible only when it is configured through this helper.
        visibility = View.VISIBLE
    }
}
