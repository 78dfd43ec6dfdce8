/*
 * Renders DronePoi items as rows of a selection action sheet list. poiId decides whether two items
 * are the same row for diffing, and name decides whether that row must be rebound. Each
 * PoiViewHolder shows the name, shows or hides a check mark with the selection state, and forwards
 * taps on the whole row to the listener the sheet gives it.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectpoi

import app.adapter.delegate.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration
import app.ui.binding2.DronePoiActionSheetItemBinding
import app.sheet.viewholder.ItemActionListener

class DronePoiAdapter : AdapterDelegate<DronePoi, DronePoiAdapter.PoiViewHolder>(DronePoi::class.java) {

    override fun areItemsTheSame(oldItem: DronePoi, newItem: DronePoi): Boolean {
        return oldItem.poiId == newItem.poiId
    }

    override fun areContentsTheSame(oldItem: DronePoi, newItem: DronePoi): Boolean {
        // Only called after areItemsTheSame has matched poiId, so name is the only remaining field
        // of DronePoi to compare.
        return oldItem.name == newItem.name
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DronePoiActionSheetItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PoiViewHolder(binding)
    }

    override fun bind(model: DronePoi, viewHolder: PoiViewHolder) {
        viewHolder.bindPoi(model)
    }

    inner class PoiViewHolder(
        private val binding: DronePoiActionSheetItemBinding,
    ) : ItemActionListener, RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

        fun bindPoi(poi: DronePoi) {
            binding.poiName.text = poi.name
        }

        override fun setOnDismissListener(listener: () -> Unit) {
            // Clicks anywhere on the row call the listener; the clicked view is passed along but
            // never used.
            binding.root.setOnClickListener { view: View -> invokeListener(listener, view) }
        }

        private fun invokeListener(listener: () -> Unit, view: View) {
            listener.invoke()
        }

        override fun setSelected(isSelected: Boolean) {
            binding.root.isSelected = isSelected
            // GONE rather than INVISIBLE, so unselected rows keep no space for the check mark.
            binding.selectionCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }
}
