/*
 * Test card whose two buttons switch the app's night mode between light and dark through
 * AppCompatDelegate. It never reports data and refreshContent does nothing, so binding the buttons
 * in bindContent is the card's only work.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

import app.resources2.ViewIds

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardUiThemeTestLayout
/**
 * Passes null for all five base constructor arguments.
 */
protected constructor() : AlarmCardLayout<Any?>(null, null, null, null, null) {
    private var lastDashboardResponse: GetDashboardResponse? = null
    private var contentView: View? = null
    // Stays 0 because nothing here assigns it, so getContentLayoutResource returns 0.
    private var contentLayoutResource = 0
    override val metricId: String = ""

    override fun getContentLayoutResource(): Int {
        return contentLayoutResource
    }

    // Always false, so the card never signals new data.
    override fun hasData(): Boolean {
        return false
    }

    override fun usesLayoutHost(): Boolean {
        return false
    }

    override fun bindContent(content: View) {
        lastDashboardResponse = null

        contentView = content

        val lightModeButton = content.findViewById<Button>(ViewIds.light_mode_button)
        // MODE_NIGHT_NO forces the light theme app-wide, and MODE_NIGHT_YES below forces dark.
        // AppCompat recreates running activities to apply the change.
        lightModeButton.setOnClickListener { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) }

        val darkModeButton = content.findViewById<Button>(ViewIds.dark_mode_button)
        darkModeButton.setOnClickListener { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) }
    }

    override fun refreshContent() {}
}
