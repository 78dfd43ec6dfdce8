/*
 * Adapts label-and-number pairs to a settings spinner. Dropdown rows are bound through a view
 * holder cached in the view tag and report taps by position to the injected listener. The closed
 * spinner view is inflated and returned as is, with no item data bound to it.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings3.ItemSelectedListener as SettingsDropdownItemSelectedListener
import app.settings3.SettingsDropdownViewHolder
import app.ui.binding2.VideoPlayerSpinnerDropdownSettingsBinding as VideoPlayerSpinnerDropdownSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.databinding.VideoPlayerSpinnerSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.BaseSpinnerAdapter

class SettingsSpinnerAdapter(
    context: Context,
    objects: List<Pair<String, Int>>,
    private val itemSelectedListener: SettingsDropdownItemSelectedListener
) : BaseSpinnerAdapter<Pair<String, Int>>(context, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var reuseableView = convertView
        if (reuseableView == null) {
            val viewBinding = VideoPlayerSpinnerDropdownSettingsLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            reuseableView = viewBinding.root
            reuseableView.tag = SettingsDropdownViewHolder(viewBinding)
        }

        // Binding is skipped when getItem returns null; otherwise the pair's String and Int go to
        // the holder along with the position and the total count.
        getItem(position)?.let { item ->
            val viewHolder = reuseableView.tag as SettingsDropdownViewHolder
            viewHolder.bind(item.first, item.second, position, count)
        }

        // The click listener is set on every call and replaces the one left from the view's
        // previous position, so a recycled row reports its current position.
        reuseableView.setOnClickListener {
            itemSelectedListener.onItemSelected(position)
        }

        return reuseableView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var reuseableView = convertView
        if (reuseableView == null) {
            val viewBinding = VideoPlayerSpinnerSettingsLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            reuseableView = viewBinding.root
        }

        return reuseableView
    }
}
