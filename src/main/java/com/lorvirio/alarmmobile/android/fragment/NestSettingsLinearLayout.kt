/*
 * A LinearLayout that inflates the Nest doorbell settings layout into itself and titles it with
 * the Google device settings string. It exposes the device name label and a clickable settings
 * row.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsPresenter
import resources.R

/**
 * NestSettingsLinearLayout Settings information for Nest Doorbell
 */
@StabilityInferred(parameters = 0)
class NestSettingsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val deviceNameView: TextView
    private val settingsLayout: LinearLayout

    init {
        // With this view as the root, the layout is attached here and the returned view is this
        // layout, so the lookups below search its children.
        val rootView: View = inflate(context, R.layout.doorbell_nest_settings_layout, this)

        deviceNameView = rootView.findViewById(R.id.nest_settings_device_name)
        val nestSettingsTitle = rootView.findViewById<TextView>(R.id.settings_title)
        nestSettingsTitle.setText(R.string.google_device_settings)
        settingsLayout = rootView.findViewById(R.id.google_device_settings_layout)
    }

    /**
     * Handles on click for the layout
     */
    fun setupDeviceSettingsLayoutClickListener(presenter: DoorbellSettingsPresenter) {
        // Each call replaces the previous listener, and the listener keeps the presenter until the
        // next call.
        settingsLayout.setOnClickListener { v: View? -> presenter.onSettingsLoaded() }
    }

    fun setDeviceName(deviceName: String) {
        deviceNameView.text = deviceName
    }
}
