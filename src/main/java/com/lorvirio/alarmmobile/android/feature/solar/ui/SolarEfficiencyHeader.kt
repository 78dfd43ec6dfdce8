package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ui.cardoverlay.CollapsibleSection
import app.ui.binding2.CardSolarHeaderBinding
import app.resources2.StringResources
import app.ui.addAccessibilityAction

/**
 * Class to generate the collapsed header view for the solar efficiency section
 *
 * Note: For Accessibility in Dashboard with view mode in onExpanded(), onCollapsed() we need to change the content
 * description and we need to add accessibility action in each mode.
 *
 */
class SolarEfficiencyHeader(footerHeaderLayout: ViewGroup) : CollapsibleSection {

    private val context: Context = footerHeaderLayout.context

    /**
     * Inflated without a parent view; the constructor's layout is used only for its context.
     */
    private val binding: CardSolarHeaderBinding = CardSolarHeaderBinding.inflate(LayoutInflater.from(context))

    private val header: View = binding.root

    override fun getHeader(): View = header

    /**
     * No content view, so there is no body to show or hide; isExpandable and getToggleIcon agree
     * with this.
     */
    override fun getContent(): View? = null

    /**
     * Sets the neutral description; onCollapsed and onExpanded replace it with the hidden or
     * displayed wording.
     */
    init {
        header.apply {
            contentDescription = context.getText(StringResources.accessibility_solar_efficiency)
            addAccessibilityAction(
                context.getText(StringResources.accessibility_solar_display_efficiency)
            )
        }
    }

    override fun getArrowView(): ImageView? = null

    override fun onCollapsed() {
        header.apply {
            contentDescription = context.getText(StringResources.accessibility_solar_efficiency_hidden)
            // In hidden mode the action offered is "display", while onExpanded offers "hide", so
            // the action always names the opposite state.
            addAccessibilityAction(
                context.getText(StringResources.accessibility_solar_display_efficiency)
            )
        }
    }

    override fun onActivated() {
    }

    override fun isExpandable() = false

    override fun onExpanded() {
        header.apply {
            contentDescription = context.getText(StringResources.accessibility_solar_efficiency_displayed)
            addAccessibilityAction(
                context.getText(StringResources.accessibility_solar_hide_efficiency)
            )
        }
    }
}
