/*
 * Builds a schedule row with an optional tinted icon, a title and a status line, inflated from
 * ThermostatSchedulesItemBinding. Each constructor calls setUpViews, which inflates the binding
 * and, when XML attributes exist, reads icon, icon colour, icon description, title and status from
 * them. The public setters and the XML path both use setTextOrHide, so any empty text hides its
 * row.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.resources2.ColorResources
import app.resources2.StyleableAttrs
import app.ui.binding2.ThermostatSchedulesItemBinding
import app.util4.ColorUtils
import compat.ContextColors

class ThermostatSchedulesSingleItemView: ThermostatItemView {
    /**
     * This is set by setUpViews in every constructor, so the setters below can rely on it being
     * ready.
     */
    private lateinit var temperatureScheduleItemBinding : ThermostatSchedulesItemBinding
    constructor(context: Context) : super(context) {
        setUpViews(context, null)
    }

    private fun setUpViews(context: Context, attributeSet: AttributeSet?) {
        // With attachToParent true, the inflated layout's views become children of this view.
        temperatureScheduleItemBinding = ThermostatSchedulesItemBinding.inflate(LayoutInflater.from(context), this, true)
        if (attributeSet != null) {
            // With the context-only constructor this block is skipped, so icon visibility and the
            // texts keep whatever the inflated layout defines.
            val array = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ThermostatSchedulesSingleItemView)
            // -1 is the sentinel for no icon attribute: an icon is shown and tinted only when a
            // resource is given, and otherwise it is GONE.
            val itemIconResource = array.getResourceId(StyleableAttrs.ThermostatSchedulesSingleItemView_itemIcon, -1)
            if (itemIconResource != -1) {
                temperatureScheduleItemBinding.itemIcon.visibility = View.VISIBLE
                temperatureScheduleItemBinding.itemIcon.setImageResource(itemIconResource)
                // With no colour attribute the tint falls back to the white colour resource.
                val itemIconColor = array.getColor(StyleableAttrs.ThermostatSchedulesSingleItemView_itemIconColor,
                        ContextColors.getColor(getContext(), ColorResources.white))
                ColorUtils.setDrawableTint(temperatureScheduleItemBinding.itemIcon, itemIconColor)
            } else {
                temperatureScheduleItemBinding.itemIcon.visibility = View.GONE
            }
            // This is assigned whether or not the icon is shown. It is null when the attribute is
            // absent.
            temperatureScheduleItemBinding.itemIcon.contentDescription = array.getText(StyleableAttrs.ThermostatSchedulesSingleItemView_itemIconDescription)
            setTitleText(array.getText(StyleableAttrs.ThermostatSchedulesSingleItemView_itemTitleText))
            setStatusText(array.getText(StyleableAttrs.ThermostatSchedulesSingleItemView_itemStatusText))
            // The TypedArray must be recycled after the last read, and it must not be touched
            // after this.
            array.recycle()
        }
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setUpViews(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        setUpViews(context, attributeSet)
    }

    fun setTitleText(title: CharSequence?) {
        setTextOrHide(temperatureScheduleItemBinding.itemTitle, title)
    }

    fun setStatusText(status: CharSequence?) {
        setTextOrHide(temperatureScheduleItemBinding.statusText, status)
    }
}
