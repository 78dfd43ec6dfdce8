/*
 * Text view that answers true to the applyAccentColor hook and takes its text color from the
 * branded primary color, building a new BrandingDelegate on each getTextColor call.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import branding.BrandingDelegate

class ToolbarTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AlarmTextView(context, attrs, defStyle) {
    override fun applyAccentColor() = true

    override fun getTextColor(): Int {
        return BrandingDelegate().getPrimaryColor(getContext())
    }
}
