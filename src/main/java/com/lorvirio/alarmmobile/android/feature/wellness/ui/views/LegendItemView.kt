/*
 * Builds one legend entry by inflating a fixed layout into this LinearLayout and filling its glyph
 * and label from XML attributes. Every constructor passes through loadAttributes. That method
 * inflates first and then returns early when the context or the attribute set is null, so an
 * instance created without attributes gets the layout but no text, image or tint. When attributes
 * are present, it reads the text and drawable from the styled array, applies a tint only when one
 * is declared, and recycles the array last.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.core.view.RtlImageView
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StyleableAttrs
import app.resources2.ViewIds
import app.ui.tintDrawableFromResource

/**
 * Draws one single legend item inside View
 */
class LegendItemView: LinearLayout {
    /**
     * Assigned only when loadAttributes receives both a context and an attribute set.
     */
    private lateinit var legendGlyph: RtlImageView
    private lateinit var legendText: AlarmTextView

    constructor(context: Context?) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet) {
        loadAttributes(context, attributeSet)
    }

    constructor(context: Context?, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        loadAttributes(context, attributeSet)
    }

    fun loadAttributes(context: Context?, attrs: AttributeSet?) {
        View.inflate(context, LayoutIds.legend_item_layout, this)
        // Inflation runs before this check so the child views exist even when no XML attributes
        // are supplied.
        if (context == null || attrs == null) return

        legendGlyph = findViewById(ViewIds.legend_glyph)
        legendText = findViewById(ViewIds.legend_text)

        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.LegendItemView)

        val labelText = attributes.getText(StyleableAttrs.LegendItemView_legend_text)
        legendText.setText(labelText)

        val glyph = attributes.getDrawable(StyleableAttrs.LegendItemView_legend_background_resource)
        legendGlyph.setImageDrawable(glyph)

        // The hasValue guard means an undeclared tint leaves the drawable's own colors untouched;
        // the black default only applies when the attribute is present but is not a resource
        // reference.
        if (attributes.hasValue(StyleableAttrs.LegendItemView_legend_background_tint)) {
            val tintResource = attributes.getResourceId(StyleableAttrs.LegendItemView_legend_background_tint, ColorResources.black)
            legendGlyph.tintDrawableFromResource(tintResource)
        }

        // The TypedArray must be recycled after its last read, so any new attribute reads belong
        // above this line.
        attributes.recycle()
    }
}
