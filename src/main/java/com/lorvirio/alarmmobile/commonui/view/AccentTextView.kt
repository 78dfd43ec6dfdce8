/*
 * A text view that opts into AlarmTextView's inflation-time coloring and uses the branding toolbar
 * color as its text color.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import branding.BrandingDelegate

class AccentTextView : AlarmTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun applyAccentColor(): Boolean = true
    /**
     * If this color equals Color.WHITE, AlarmTextView applies no text color.
     */
    override fun getTextColor(): Int = BrandingDelegate().getToolbarColor(context)
}
