/*
 * Serves as the shared base for the thermostat schedule item views, adding a helper that shows a
 * TextView only when it has text.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The three constructors pass straight to ConstraintLayout's, so subclasses can be built from code
 * or inflated from XML with attributes.
 */
abstract class ThermostatItemView: ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    // Sets the text and hides the view when the text is null or empty
    protected fun setTextOrHide(textView: TextView, text: CharSequence?) {
        textView.text = text
        // GONE takes the view out of layout, so an empty row leaves no blank space. A null text is
        // still assigned first, which clears any old text.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
