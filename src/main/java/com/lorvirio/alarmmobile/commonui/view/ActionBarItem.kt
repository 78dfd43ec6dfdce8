/*
 * A frame layout that inflates a toolbar action layout into itself and shows an icon in it. The
 * icon comes either from the icon XML attribute or from the glyph passed to the three-argument
 * constructor. In both cases setImageResource sets the image and, outside edit mode, tints it with
 * the branding primary color.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import branding.BrandingDelegate
import app.ui.binding3.ToolbarActionNewBinding
import app.res.DrawableRes
import app.res.StyleableRes
import app.util4.ColorUtils

class ActionBarItem: FrameLayout {
    private val binding: ToolbarActionNewBinding

    constructor(context: Context): super(context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = ToolbarActionNewBinding.inflate(layoutInflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        binding = ToolbarActionNewBinding.inflate(layoutInflater, this, true)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableRes.ActionBarItem, 0, 0)
            try {
                // If the icon attribute is missing, the color_picker_pointer_gone drawable is
                // used.
                val icon = a.getResourceId(StyleableRes.ActionBarItem_icon, DrawableRes.color_picker_pointer_gone)
                setImageResource(icon)
            } finally {
                // Recycling in finally releases the typed array even if reading the attribute
                // throws.
                a.recycle()
            }
        }

    }

    /**
     * Delegates to the one-argument constructor, so the binding is inflated before the description
     * and icon are set.
     */
    constructor(context: Context, contentDescription: String, glyph: Int): this(context) {
        setContentDescription(contentDescription)
        setImageResource(glyph)
    }

    private fun setImageResource(glyph: Int) {
        binding.actionImage.setImageResource(glyph)
        if (!isInEditMode) {
            val branding = BrandingDelegate()
            val accentColor = branding.getPrimaryColor(context)
            ColorUtils.setDrawableTint(binding.actionImage, accentColor)
        }
    }
}
