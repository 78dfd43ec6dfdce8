/*
 * Composite button that inflates its icon-and-text layout into itself and fills both views from
 * the XML attributes on its tag. The binding is created in a property initializer, which runs
 * before the init block because it is declared first, so the views exist when the attributes are
 * applied.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import f8.StyleableResources
import com.lorvirio.alarmmobile.android.databinding.WelbenorActionBarTimelineGuideButtonBinding

/**
 *  Helper button that leverages the flexibility of Xml for setting values to the composite components
 */
internal class WelbenorActionBarTimelineGuideButton(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val binding = WelbenorActionBarTimelineGuideButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableResources.WelbenorActionBarTimelineGuideButton)
        val icon = typedArray.getDrawable(StyleableResources.WelbenorActionBarTimelineGuideButton_actionBarButtonIcon)
        val text = typedArray.getString(StyleableResources.WelbenorActionBarTimelineGuideButton_actionBarButtonText)

        // Recycled as soon as both values are read; the drawable and string remain usable
        // afterwards.
        typedArray.recycle()

        binding.apply {
            textView.text = text
            imageView.setImageDrawable(icon)
        }
    }
}
