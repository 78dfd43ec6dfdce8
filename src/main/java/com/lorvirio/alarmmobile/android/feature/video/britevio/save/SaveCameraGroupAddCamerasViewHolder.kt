/*
 * Shows a fixed row whose label is set once from a string resource when the holder is created, so
 * binding or recycling never changes its text.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.SaveCameraGroupAddCamerasBinding
import app.scenes.ui.PresentableView as UpdatableViewHolder
import app.video.sellanor.AddCamerasItem as SaveCameraGroupAddCameraPresentable

class SaveCameraGroupAddCamerasViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    UpdatableViewHolder<SaveCameraGroupAddCameraPresentable> {

    init {
        val binding = SaveCameraGroupAddCamerasBinding.bind(itemView)
        binding.configureCameras.text = itemView.context.resources.getString(R.string.camera_group_configure_cameras)
    }

    /**
     * Nothing to update per item, because this holder reads no data from the presentable.
     */
    override fun bindPresentable(itemPresentable: SaveCameraGroupAddCameraPresentable) { }
}
