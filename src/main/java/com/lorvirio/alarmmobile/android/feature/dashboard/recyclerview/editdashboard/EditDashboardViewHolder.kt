/*
 * Applies a model's permission flag and click listener to the edit-dashboard button on every bind.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.editdashboard

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.EditButtonFragmentBinding
import com.lorvirio.alarmmobile.android.util.setEnabledAndAlpha

class EditDashboardViewHolder(private val binding: EditButtonFragmentBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EditDashboardButtonModel) {
        // The button's enabled state follows the permission flag.
        binding.editDashboardButton.setEnabledAndAlpha(item.hasWritePermission)
        // This is set on every bind, so a recycled holder drops the previous model's listener.
        binding.editDashboardButton.setOnClickListener(item.clickListener)
    }

}
