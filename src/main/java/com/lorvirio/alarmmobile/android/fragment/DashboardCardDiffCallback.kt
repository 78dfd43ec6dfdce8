/*
 * Compares camera group models for RecyclerView diffing. Items match by displayName, so two groups
 * that share a name count as the same item, and contents match by equals.
 */
package com.lorvirio.alarmmobile.android.fragment

import androidx.recyclerview.widget.DiffUtil

import app.camera2.CameraGroupModel

internal class DashboardCardDiffCallback : DiffUtil.ItemCallback<CameraGroupModel>() {

    override fun areItemsTheSame(oldItem: CameraGroupModel, newItem: CameraGroupModel): Boolean =
        oldItem.displayName == newItem.displayName

    override fun areContentsTheSame(oldItem: CameraGroupModel, newItem: CameraGroupModel): Boolean =
        oldItem == newItem
}
