/*
 * Inflates chevron_settings_row into this LinearLayout and sets the row title from the titleText
 * attribute.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources2.LayoutIds
import app.resources2.StyleableAttrs
import app.resources2.ViewIds

class ChevronSettingsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView =
        View.inflate(context, LayoutIds.chevron_settings_row, this).findViewById<TextView>(ViewIds.settings_title)!!

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.ChevronSettingsRow,
            0,
            0
        ).apply {
            try {
                // getString returns null when the attribute is absent, which leaves the title
                // empty.
                titleView.text = getString(StyleableAttrs.ChevronSettingsRow_titleText)
            } finally {
                // The TypedArray is recycled in finally, even if setting the text throws.
                recycle()
            }
        }
    }
}
