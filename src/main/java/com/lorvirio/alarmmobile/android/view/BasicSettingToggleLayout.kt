/*
 * A horizontal LinearLayout that inflates a title, subtitle and switch. Constructor arguments set
 * the initial title and checked state, and the layout gives itself match-parent width and
 * wrap-content height. disableToggle and enableToggle change the checked state as well as
 * enablement, and dim or restore both texts.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.res.StringRes
import app.ui.binding2.ToggleSettingsBinding2

/**
 * LinearLayout with a title, a subtitle and a corresponding switch.
 */
class BasicSettingToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    toggleOn: Boolean = false,
    titleRes: Int = StringRes.empty_string
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the binding already exists when init runs.
     */
    private val binding = ToggleSettingsBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setTitleText(titleRes: Int) {
        binding.title.setText(titleRes)
    }

    fun setSubtitleText(text: String) {
        binding.subtitle.text = text
    }

    fun setToggleListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.toggle.setOnCheckedChangeListener(listener)
    }

    fun setToggleOnOff(isOn: Boolean) {
        binding.toggle.isChecked = isOn
    }

    /**
     * Forcing the switch off fires the toggle listener if it was on.
     */
    fun disableToggle() {
        binding.toggle.isChecked = false
        binding.toggle.isEnabled = false
        binding.title.alpha = 0.5f
        binding.subtitle.alpha = 0.5f
    }

    /**
     * Enabling also forces the switch on. For example, a previously unchecked toggle becomes
     * checked and notifies its listener.
     */
    fun enableToggle() {
        binding.toggle.isEnabled = true
        binding.toggle.isChecked = true
        binding.title.alpha = 1.0f
        binding.subtitle.alpha = 1.0f
    }

    init {
        binding.title.setText(titleRes)
        binding.toggle.apply {
            // With saving disabled, the restored instance state cannot overwrite the checked value
            // that comes from toggleOn or from code.
            isSaveEnabled = false
            isChecked = toggleOn
        }
        // Sets this view's own layout params in init: full parent width, height wrapping its
        // content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    companion object
}
