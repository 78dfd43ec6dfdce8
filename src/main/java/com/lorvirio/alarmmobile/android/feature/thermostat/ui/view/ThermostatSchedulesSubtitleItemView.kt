/*
 * Builds a schedule row with a tinted icon, a title, a subtitle and heat and cool temperature
 * texts, inflated from ThermostatSchedulesSubtitleItemBinding. As in the single item view, every
 * constructor calls setUpViews, which reads icon, colour, title and subtitle from the XML
 * attributes when they exist. Heat and cool temperatures are set only from code, through their
 * setters.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.resources2.ColorResources
import app.resources2.StyleableAttrs
import app.ui.binding2.ThermostatSchedulesSubtitleItemBinding
import app.util4.ColorUtils
import compat.ContextColors

class ThermostatSchedulesSubtitleItemView: ThermostatItemView {
    /**
     * This is set in setUpViews by every constructor before any setter can run.
     */
    private lateinit var temperatureSettingsItemBinding : ThermostatSchedulesSubtitleItemBinding

    constructor(context: Context) : super(context) {
        setUpViews(context, null)
    }

    private fun setUpViews(context: Context, attributeSet: AttributeSet?) {
        temperatureSettingsItemBinding = ThermostatSchedulesSubtitleItemBinding.inflate(LayoutInflater.from(context), this, true)
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ThermostatSchedulesSubtitleItemView)
            // The default is 0 and the icon is never hidden here, unlike the single item view. The
            // resource id, even 0, is always passed on and the tint is always applied.
            val itemIconResource = array.getResourceId(StyleableAttrs.ThermostatSchedulesSubtitleItemView_itemIcon, 0)
            temperatureSettingsItemBinding.itemIcon.setImageResource(itemIconResource)
            // With no colour attribute the tint falls back to the white colour resource.
            val itemIconColor = array.getColor(StyleableAttrs.ThermostatSchedulesSubtitleItemView_itemIconColor,
                    ContextColors.getColor(getContext(), ColorResources.white))
            ColorUtils.setDrawableTint(temperatureSettingsItemBinding.itemIcon, itemIconColor)

            setTitleText(array.getText(StyleableAttrs.ThermostatSchedulesSubtitleItemView_itemTitleText))
            setSubtitleText(array.getText(StyleableAttrs.ThermostatSchedulesSubtitleItemView_itemSubtitleText))
            // Recycle after the last attribute read; the array must not be used afterwards.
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
        setTextOrHide(temperatureSettingsItemBinding.itemTitle, title)
    }

    fun setSubtitleText(subtitle: CharSequence?) {
        setTextOrHide(temperatureSettingsItemBinding.itemSubtitle, subtitle)
    }

    /**
     * There is no XML attribute for this text. Until it is set, its visibility comes from the
     * inflated layout, and an empty value hides it.
     */
    fun setHeatTempText(temperature: CharSequence?) {
        setTextOrHide(temperatureSettingsItemBinding.heatTempText, temperature)
    }

    /**
     * Like the heat text, this is set only from code and hidden when null or empty.
     */
    fun setCoolTempText(temperature: CharSequence?) {
        setTextOrHide(temperatureSettingsItemBinding.coolTempText, temperature)
    }

}
