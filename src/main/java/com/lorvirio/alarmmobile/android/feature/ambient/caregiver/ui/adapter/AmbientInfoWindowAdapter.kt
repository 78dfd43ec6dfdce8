/*
 * Supplies the map's custom info window. getInfoWindow inflates a fresh view that shows the
 * marker's title in locationTime on each call, and getInfoContents returns null because the whole
 * window is already replaced.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.AmbientInfoWindowAdapterBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class AmbientInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker) = null

    override fun getInfoWindow(marker: Marker): View {
        val viewBinding = AmbientInfoWindowAdapterBinding.inflate(LayoutInflater.from(context), null, false)

        viewBinding.locationTime.text = marker.title

        return viewBinding.root
    }
}
