/*
 * Adapts a list of SpinnerCamera entries to a spinner and is also that spinner's selection
 * listener. Each row view is inflated once and keeps its view holder in the view tag, so recycled
 * views are rebound rather than inflated again. On a selection, the camera's macAddress goes to
 * the injected listener and the index is stored, and the dropdown rows read that index to place
 * the check mark.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.lorvirio.alarmmobile.android.databinding.VideoPlayerSpinnerDropdownLayoutBinding
import com.lorvirio.alarmmobile.android.databinding.VideoPlayerSpinnerLayoutBinding
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SpinnerCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.BaseSpinnerAdapter

class CameraSelectionSpinnerAdapter(
    context: Context,
    objects: List<SpinnerCamera>,
    private val itemSelectedListener: CameraSelectionItemSelectedListener
) : BaseSpinnerAdapter<SpinnerCamera>(context, objects),
    AdapterView.OnItemSelectedListener {

    /**
     * Index of the last selection passed to onItemSelected; it starts at 0, so the first row shows
     * the check mark before any selection event arrives.
     */
    private var selectedPosition = 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var reuseableView = convertView
        if (reuseableView == null) {
            val viewBinding = VideoPlayerSpinnerDropdownLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            reuseableView = viewBinding.root
            reuseableView.tag = CameraSelectionDropdownViewHolder(viewBinding)
        }

        val viewHolder = reuseableView.tag as CameraSelectionDropdownViewHolder
        // A null item shows an empty label, and count is passed so that the last row can hide its
        // divider.
        viewHolder.update(getItem(position)?.name ?: "", position, selectedPosition, count)

        return reuseableView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var reuseableView = convertView
        if (reuseableView == null) {
            val viewBinding = VideoPlayerSpinnerLayoutBinding.inflate(LayoutInflater.from(context))
            reuseableView = viewBinding.root
            reuseableView.tag = CameraSelectionViewHolder(viewBinding)
        }

        val viewHolder = reuseableView.tag as CameraSelectionViewHolder
        viewHolder.update(getItem(position)?.name ?: "", count)

        return reuseableView
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The listener is called before selectedPosition changes, so during that call the adapter
        // still holds the previous index.
        itemSelectedListener.itemSelected(getObjects().get(position).macAddress)
        selectedPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No operation
    }
}
