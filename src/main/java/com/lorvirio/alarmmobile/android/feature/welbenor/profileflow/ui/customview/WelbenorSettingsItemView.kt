/*
 * A LinearLayout row that inflates its binding into itself and sets icon, label, arrow and divider
 * once from XML styled attributes. Every constructor goes through bindAttributes, so the binding
 * exists whichever one the framework calls; setItemText fills the secondary text afterwards.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding2.WelbenorSettingsItemBinding
import coreui.R as CoreUiR
import pelrerel.R as PelreRelR

@StabilityInferred(parameters = 0)
class WelbenorSettingsItemView : LinearLayout {
    /**
     * Assigned in bindAttributes from every constructor, so setItemText is usable as soon as
     * construction ends.
     */
    private lateinit var settingsItemViewBinding: WelbenorSettingsItemBinding

    constructor(context: Context) : super(context) {
        bindAttributes(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        bindAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        bindAttributes(context, attributeSet)
    }

    private fun bindAttributes(context: Context, attributeSet: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this view makes the inflated layout its children.
        settingsItemViewBinding = WelbenorSettingsItemBinding.inflate(layoutInflater, this, true)

        val typedArray = context.obtainStyledAttributes(attributeSet, PelreRelR.styleable.PelreRelSettingsItemView)

        // The default drawable serves as a marker meaning no icon attribute was given.
        val itemIcon = typedArray.getResourceId(PelreRelR.styleable.PelreRelSettingsItemView_settingsItemIcon, CoreUiR.drawable.colorpicker_pointer_gone)
        settingsItemViewBinding.settingsItemIcon.setImageResource(itemIcon)

        // For example, a row declared without settingsItemIcon gets the marker and its icon is
        // hidden.
        settingsItemViewBinding.settingsItemIcon.isVisible = itemIcon != CoreUiR.drawable.colorpicker_pointer_gone

        settingsItemViewBinding.settingsItemLabel.text =
            typedArray.getText(PelreRelR.styleable.PelreRelSettingsItemView_settingsItemLabel)

        // The arrow is shown only when showSettingsItemArrow is true; by default it is GONE.
        settingsItemViewBinding.settingsArrowIcon.isGone =
            typedArray.getBoolean(PelreRelR.styleable.PelreRelSettingsItemView_showSettingsItemArrow, false).not()

        // INVISIBLE rather than GONE, so a hidden divider still keeps its space.
        settingsItemViewBinding.settingsItemDivider.isInvisible =
            typedArray.getBoolean(PelreRelR.styleable.PelreRelSettingsItemView_hideSettingsItemDivider, false)

        // Called after the last read, since the typed array must not be used once recycled.
        typedArray.recycle()
    }

    fun setItemText(text: String) {
        settingsItemViewBinding.settingsItemText.text = text
    }
}
