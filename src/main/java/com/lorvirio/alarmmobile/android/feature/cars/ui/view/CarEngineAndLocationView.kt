/*
 * Renders the engine on or off label together with a location icon, tint and text chosen from the
 * current geofence. setEngineStatusAndCurrentLocation picks the strings and resources and hands
 * them to updateEngineDisplay, which writes all five values to the binding.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.CarEngineAndLocationBinding
import app.geofence.GeoFenceItem
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.tintDrawableFromResource
import app.util2.FeatureFlags

class CarEngineAndLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = CarEngineAndLocationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * accessibilityText becomes the layout's content description, while engineText is the visible
     * engine label.
     */
    private fun updateEngineDisplay(
        engineText: String, accessibilityText: String, engineIcon: Int, iconTint: Int,
        locationTransitionState: String
    ) {
        binding.carEngineStatusText.text = engineText
        binding.layout.contentDescription = accessibilityText
        binding.carEngineIcon.setImageResource(engineIcon)
        binding.carEngineIcon.tintDrawableFromResource(iconTint)
        binding.carLocationText.text = locationTransitionState
    }

    /**
     * @param fence the fence of the current location or null if unavailable
     * @param engineOn true when the engine is on or false when off
     */
    fun setEngineStatusAndCurrentLocation(
        fence: GeoFenceItem?,
        engineOn: Boolean,
        supportsArmingState: Boolean,
        isCommercial: Boolean,
        hasLocationPermission: Boolean,
    ) {
        val engineStateText = context.getString(if (engineOn) StringResources.car_detail_engine_on else StringResources.car_detail_engine_off)
        // engineStateText is the visible label; engineText holds the accessibility description
        // that updateEngineDisplay puts on the layout.
        var engineText = context.getString(if (engineOn) StringResources.accessibility_car_engine_location_on else StringResources.accessibility_car_engine_location_off)

        // These defaults apply whenever no fence is used: location pin, blue tint and the
        // see-location text.
        var engineIcon = IconIds.carLocationPin
        var iconColor = ColorResources.car_location_blue
        var carLocationDetail = context.getString(StringResources.car_detail_see_location)

        // When the flag check fails or location permission is missing, the fence is ignored and
        // only the defaults are shown.
        if (!FeatureFlags.isAllowedAlways() || !hasLocationPermission) {
            updateEngineDisplay(engineStateText, engineText, engineIcon, iconColor, carLocationDetail)
        } else {
            // A null fence falls through to the same defaults. For a fence that is not an entry
            // fence, the fence name replaces the location text and description, but the pin icon
            // and blue tint stay.
            if (fence != null) {
                engineText = context.getString(
                    if (engineOn) StringResources.accessibility_car_engine_on_in_fence else StringResources.accessibility_car_engine_off_in_fence,
                    fence.fenceName
                )
                carLocationDetail = fence.fenceName

                if (fence.isEntryFence) {
                    // Example for an entry fence: isCommercial true with supportsArmingState false
                    // gives the on-site icon tinted green.
                    engineIcon = if (isCommercial) IconIds.carOnSite else IconIds.carAtHome
                    iconColor = if (supportsArmingState) ColorResources.car_location_gray else ColorRes.adc_accent_green
                }
            }

            updateEngineDisplay(engineStateText, engineText, engineIcon, iconColor, carLocationDetail)
        }
    }
}
