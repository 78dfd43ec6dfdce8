/*
 * Lists fences as radio buttons, checking the one whose isPrimaryFence flag is set and disabling
 * all of them in read-only mode. A click clears the flag on the current primary fence and
 * schedules a refresh of that row. It then flags the clicked fence and passes its fenceId to the
 * listener. The fence list is changed in place, so the caller's list sees the new flags.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.AmbientLocationRowItemBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientLocationSelectedListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder.AmbientLocationViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo

class AmbientLocationRecyclerAdapter(var fences: List<AmbientFenceInfo>, private val locationSelectedListener: AmbientLocationSelectedListener, private val isReadOnly: Boolean) :
        RecyclerView.Adapter<AmbientLocationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientLocationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: AmbientLocationRowItemBinding = AmbientLocationRowItemBinding.inflate(layoutInflater)

        return AmbientLocationViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AmbientLocationViewHolder, position: Int) {
        val locationInfo = fences[position]
        val locationRadioButton = holder.viewBinding.primaryFenceRadioButton

        locationRadioButton.text = locationInfo.fenceName
        // The checked state comes from the fence's mutable isPrimaryFence flag, which the click
        // handler below rewrites in place.
        locationRadioButton.isChecked = locationInfo.isPrimaryFence
        // Read-only mode still shows which fence is primary but disables the button so the choice
        // can't be changed.
        locationRadioButton.isEnabled = !isReadOnly

        locationRadioButton.setOnClickListener { view ->
            val primaryFenceIndex = fences.indexOf(fences.find { fence -> fence.isPrimaryFence })

            if (primaryFenceIndex != -1) {
                fences[primaryFenceIndex].isPrimaryFence = false

                // Refresh the previous primary fence row once the click has been handled
                view.post { notifyItemChanged(primaryFenceIndex) }
            }

            // The clicked row isn't notified, because its radio button already shows as checked
            // from the click; for example, with A primary, clicking C clears A, refreshes row 0
            // and flags C.
            fences[position].isPrimaryFence = true
            locationSelectedListener.onPrimaryFenceSelected(locationInfo.fenceId)
        }
    }

    override fun getItemCount() = fences.size
}
