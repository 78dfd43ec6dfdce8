/*
 * A progress bar tinted with the branding toolbar color through ProgressTints. Each of the three
 * constructors repeats the same tinting after super returns and skips it in edit mode.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import branding.BrandingDelegate
import tinting.ProgressTints

class BrandedProgressBar : ProgressBar {
    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            val secondaryColor = BrandingDelegate().getToolbarColor(context)
            // The tint is applied only here, at construction; nothing in this class tints the bar
            // again later.
            ProgressTints.tintProgressBar(this, secondaryColor)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!this.isInEditMode) {
            val secondaryColor = BrandingDelegate().getToolbarColor(context)
            ProgressTints.tintProgressBar(this, secondaryColor)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!this.isInEditMode) {
            val secondaryColor = BrandingDelegate().getToolbarColor(context)
            ProgressTints.tintProgressBar(this, secondaryColor)
        }
    }
}
