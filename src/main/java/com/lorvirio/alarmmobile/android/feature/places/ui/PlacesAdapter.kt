/*
 * Shows geofences in a RecyclerView, one row per item, with the name, the radius text in metric or
 * imperial units and an icon picked from the home and commercial flags. setElements replaces the
 * whole list and the commercial flag, then redraws every row. Each row is tinted by its position
 * from a fixed color cycle, and tapping a row passes the fence and that tint to the click
 * listener.
 */
package com.lorvirio.alarmmobile.android.feature.places.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PlacesItemRowBinding
import com.lorvirio.alarmmobile.android.feature.nordevio.util.GeoUtils
import app.geofence.GeoFenceItem

internal class PlacesAdapter(
    private var isMetric: Boolean,
    private var onGeoFenceClickListener: OnGeoFenceClickListener
) : RecyclerView.Adapter<PlacesAdapter.PlacesViewHolder>() {

    private var isCommercial = false
    private var fenceList = ArrayList<GeoFenceItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlacesViewHolder {
        return PlacesViewHolder(PlacesItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return fenceList.size
    }

    override fun onBindViewHolder(
        holder: PlacesViewHolder,
        position: Int
    ) {
        holder.bind(fenceList[position])
    }

    fun setElements(isCommercial: Boolean, items: ArrayList<GeoFenceItem>) {
        // The passed list is stored directly rather than copied.
        fenceList = items
        this.isCommercial = isCommercial
        // This is a full refresh, because both the items and the icon rule that depends on
        // isCommercial may change.
        notifyDataSetChanged()
    }

    inner class PlacesViewHolder(private val itemLayoutBinding: PlacesItemRowBinding) :
        RecyclerView.ViewHolder(itemLayoutBinding.root) {

        fun bind(fenceItem: GeoFenceItem) = with(itemLayoutBinding) {
            fenceName.text = fenceItem.fenceName
            fenceRadius.text = GeoUtils.convertAndGetRadiusText(fenceItem.insideRadiusMeters, isMetric, itemView.context)
            // A home fence shows the commercial icon when isCommercial is set and the home icon
            // otherwise. Any other fence shows the location icon.
            geoFenceIcon.setImageResource(
                if (fenceItem.isHome && isCommercial) {
                    R.drawable.icn_scenes_commercial_open
                } else if (fenceItem.isHome) {
                    R.drawable.icn_thermostat_home
                } else {
                    R.drawable.icn_location
                }
            )

            // The tint cycles through the ten colors by position, so positions 3 and 13 both get
            // color_fence_4.
            geoFenceIcon.setColorFilter(
                itemView.context.getColor(FENCE_COLOR_IDS[bindingAdapterPosition % FENCE_COLOR_IDS.size])
            )

            itemLayoutBinding.itemLayout.setOnClickListener {
                // The icon's color filter is read at tap time, so the listener gets the tint the
                // row currently shows.
                onGeoFenceClickListener.onGeoFenceClick(fenceItem, geoFenceIcon.colorFilter)
            }

        }
    }

    companion object {
        /**
         * This order sets the tint sequence. Adding a color changes the modulus and shifts the
         * tint of later rows.
         */
        val FENCE_COLOR_IDS = arrayListOf(
            R.color.color_fence_1,
            R.color.color_fence_2,
            R.color.color_fence_3,
            R.color.color_fence_4,
            R.color.color_fence_5,
            R.color.color_fence_6,
            R.color.color_fence_7,
            R.color.color_fence_8,
            R.color.color_fence_9,
            R.color.color_fence_10
        )
    }
}
