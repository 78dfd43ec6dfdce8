/*
 * Spinner adapter for fullscreen video that always turns icons on and builds its own dropdown
 * rows. The collapsed view still comes from CameraSpinnerAdapter.getView.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.annotation.ColorInt
import com.lorvirio.alarmmobile.android.adapter.BrandedSpinnerAdapter
import com.lorvirio.alarmmobile.android.databinding.CameraSpinnerItemBinding

/**
 * Spinner adapter specifically for fullscreen video because it looks slightly different
 */
internal class FullscreenVideoSpinnerAdapter(
    @ColorInt private val accentColor: Int,
    @ColorInt spinnerColor: Int,
    private val spinner: Spinner
) : CameraSpinnerAdapter(accentColor, spinnerColor, spinner, true) {
    /**
     * Follows the same reuse pattern as getView, but with the dropdown item binding and holder.
     */
    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val viewToReturn = if (view == null) {
            val binding = CameraSpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.root.also { root -> root.tag = VideoSpinnerDropdownViewHolder(binding) }
        } else {
            view
        }
        // The item can be null, in which case the holder gets null text and a null icon.
        val model = getItem(position) as BrandedSpinnerAdapter.SpinnerItem?
        val holder = viewToReturn.tag as VideoSpinnerDropdownViewHolder
        // A fresh config is built for every bind, so a reused row never keeps an earlier row's
        // text or icon.
        val config = VideoSpinnerDropdownViewHolder.VideoSpinnerDropdownViewHolderConfig(
            itemText = model?.text,
            position = position,
            spinner = spinner,
            accentColor = accentColor,
            dropdownItemIcon = model?.iconResource
        )
        holder.update(config)
        return viewToReturn
    }
}
