/*
 * Feeds doorbell camera items into a list adapter whose diffing identifies items by deviceId and
 * treats them as unchanged while name and MAC address match. Each row gets a DoorbellViewHolder
 * sharing one DoorbellListener. Binding passes the position, item count and optional shared
 * preview placeholder on to the holder.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.camera.presentation.CameraListItemPresentable
import app.ui.binding2.DoorbellItemBinding

internal class DoorbellAdapter(
    private val doorbellListener: DoorbellListener,
    layout: Int, private val preDashboardOptimization: CameraPreviewPlaceholder?
) : BaseViewHolderAdapter<DoorbellViewHolder, CameraListItemPresentable>(
    layout,
    object : DiffUtil.ItemCallback<CameraListItemPresentable>() {
        override fun areItemsTheSame(
            oldItem: CameraListItemPresentable,
            newItem: CameraListItemPresentable
        ): Boolean {
            // Item identity is the device id, so a renamed camera still counts as the same item.
            return oldItem.deviceId == newItem.deviceId
        }

        override fun areContentsTheSame(
            oldItem: CameraListItemPresentable,
            newItem: CameraListItemPresentable
        ): Boolean {
            // Only name and MAC address are compared; fields such as online or active state are
            // not part of this check.
            return (oldItem.name == newItem.name
                    && oldItem.macAddress == newItem.macAddress)
        }
    }
) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): DoorbellViewHolder {
        val binding: DoorbellItemBinding = DoorbellItemBinding.inflate(layoutInflater, parent, false)
        // Every holder shares the adapter's listener for clicks and state queries.
        return DoorbellViewHolder(binding, doorbellListener)
    }

    override fun onBindViewHolder(holder: DoorbellViewHolder, position: Int) {
        // A null item is skipped, and itemCount is passed so the holder can describe the row as
        // position N of itemCount.
        getItem(position)?.let { camera ->
            holder.bind(camera, position, itemCount, preDashboardOptimization)
        }
    }

}
