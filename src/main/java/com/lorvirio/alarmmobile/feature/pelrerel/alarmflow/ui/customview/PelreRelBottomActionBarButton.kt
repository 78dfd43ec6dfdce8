/*
 * Custom layout for a bottom action bar button. It inflates its binding directly into itself, then
 * fills the icon and the label from the XML attributes it was created with.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.PelreRelBottomActionBarButtonBinding
import app.pelrerel.res.PelreRelStyleableIds

class PelreRelBottomActionBarButton(context: Context, val attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var binding = PelreRelBottomActionBarButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The attributes are read once at construction, so later changes to the button must go
        // through the binding.
        val array = context.obtainStyledAttributes(attrs, PelreRelStyleableIds.PelreRelBottomActionBarButton)

        val icon = array.getDrawable(PelreRelStyleableIds.PelreRelBottomActionBarButton_actionBarButtonIcon)
        val text = array.getString(PelreRelStyleableIds.PelreRelBottomActionBarButton_actionBarButtonText)

        // Recycled only after both values are read, since a TypedArray must not be used after
        // recycle; missing attributes leave the icon and text null.
        array.recycle()

        binding.buttonText.text = text
        binding.buttonIcon.setImageDrawable(icon)
    }
}
