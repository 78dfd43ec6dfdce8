/*
 * Shows a car's current location as a tinted icon and a line of text, using a binding inflated
 * straight into this LinearLayout. setCurrentLocation starts from defaults of a blue pin and a
 * generic prompt, then replaces them with fence details when a fence is given.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.events.model.IconIds
import app.geofence.GeoFenceItem
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.binding2.CarLocationBinding
import app.ui.tintDrawableFromResource

class CarLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CarLocationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Example: a non-entry fence named Depot shows Depot beside the blue pin. An entry fence with
     * isCommercial true shows the on-site icon tinted green instead.
     */
    fun setCurrentLocation(fence: GeoFenceItem?, isCommercial: Boolean) {
        var locationText = context.getString(StringResources.car_detail_see_location)
        var locationResource = IconIds.carLocationPin
        var locationColor = ColorResources.car_location_blue

        if (fence != null) {
            locationText = fence.fenceName

            if (fence.isEntryFence) {
                if (isCommercial) {
                    locationResource = IconIds.carOnSite
                } else {
                    locationResource = IconIds.carAtHome
                }

                locationColor = ColorRes.adc_accent_green
            }
        }

        binding.locationImage.setImageResource(locationResource)
        binding.locationImage.tintDrawableFromResource(locationColor)
        binding.moreDetailText.text = locationText
    }
}
