package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.ColorUtils
import app.ui.binding2.SeekbarSettingsBinding

/**
 * Simple layout for basic settings cards that have a title, an icon, and a seekbar. The seekbar's
 * maximum is set in [BasicSettingSeekBarParams].
 */
class BasicSettingSeekBarLayout : ConstraintLayout {
    private val binding: SeekbarSettingsBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = SeekbarSettingsBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Builds a fully configured card from its params.
     */
    constructor(params: BasicSettingSeekBarParams) :
        this(params.context, params.attrs, params.defStyleAttr) {
        // The maximum must be set before the progress, because SeekBar clamps progress to the
        // current maximum. With the default maximum of 100, a value of 150 would be cut to 100.
        binding.settingsSeekbar.max = params.max
        binding.settingsTitle.setText(params.titleRes)
        binding.settingsImage.setImageResource(params.glyph)
        ColorUtils.setDrawableTint(binding.settingsImage, params.glyphColor)
        binding.settingsSeekbar.progress = params.currentValue
    }

    fun getBar(): SeekBar = binding.settingsSeekbar

    /**
     * Disables the given card. The seekbar will be disabled and the title will be greyed out.
     */
    fun disable() {
        // Title alpha 0.5f and image alpha 127 of 255 both dim the card to about half. enable
        // restores 1f and 255.
        binding.settingsTitle.alpha = 0.5f
        binding.settingsImage.imageAlpha = 127
        binding.settingsSeekbar.isEnabled = false
    }

    /**
     * Enables the given card.
     */
    fun enable() {
        binding.settingsTitle.alpha = 1f
        binding.settingsImage.imageAlpha = 255
        binding.settingsSeekbar.isEnabled = true
    }

    companion object
}
