/*
 * A seek bar that each constructor tints, outside edit mode, with the branding toolbar color
 * through ProgressTints. setColor applies a different tint later with the same helper.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import branding.BrandingDelegate
import tinting.ProgressTints

/**
 * SeekBar which will automatically set the brand color.
 */
open class BrandedSeekBar : AppCompatSeekBar {
    constructor(context: Context) : super(context) {
        if (!this.isInEditMode) {
            val branding = BrandingDelegate()
            val primaryColor = branding.getToolbarColor(context)
            ProgressTints.tintSeekBar(this, primaryColor)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!this.isInEditMode) {
            val branding = BrandingDelegate()
            val secondaryColor = branding.getToolbarColor(context)
            ProgressTints.tintSeekBar(this, secondaryColor)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!this.isInEditMode) {
            val branding = BrandingDelegate()
            val secondaryColor = branding.getToolbarColor(context)
            ProgressTints.tintSeekBar(this, secondaryColor)
        }
    }

    /**
     * This method has no edit-mode check, so a tint set here also applies in layout previews. It
     * replaces the branding tint set by the constructor.
     */
    fun setColor(tint: Int) {
        ProgressTints.tintSeekBar(this, tint)
    }
}
