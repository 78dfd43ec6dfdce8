/*
 * Camera picker adapter built on the branded spinner adapter, with the video spinner layout,
 * camera dropdown rows, middle-ellipsized dropdown text and an empty starting item list. The three
 * setters only store values; getView reads them each time it binds the collapsed view, so a change
 * appears at the next bind.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.annotation.ColorInt
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.adapter.BrandedSpinnerAdapter
import com.lorvirio.alarmmobile.android.databinding.VideoSpinnerLayoutBinding

/**
 * Custom [SpinnerAdapter] with multiline support
 */
internal open class CameraSpinnerAdapter(
    @ColorInt private val accentColor: Int,
    @ColorInt private val spinnerColor: Int,
    spinner: Spinner,
    supportPlaceholder: Boolean
) : BrandedSpinnerAdapter(BrandedSpinnerAdapter.BrandedSpinnerAdapterConfiguration(
    accentColor = accentColor,
    spinner = spinner,
    spinnerResourceId = R.layout.video_spinner_layout,
    dropdownResourceId = R.layout.camera_spinner_item,
    dropdownItemEllipsizeStrategy = TextUtils.TruncateAt.MIDDLE,
    shouldShowIcons = supportPlaceholder,
    itemList = mutableListOf(),
)) {
    /**
     * Starts false; getView turns it into the chevron's visibility.
     */
    private var enabled: Boolean = false
    /**
     * Starts false; getView uses it to show or hide the group header.
     */
    private var isMultiLine: Boolean = false
    /**
     * Text for the group header; empty until setGroupName is called.
     */
    private var groupName: String = ""

    fun setGroupName(name: String) {
        groupName = name
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setMultiLine(isMultiLine: Boolean) {
        this.isMultiLine = isMultiLine
    }

    /**
     * Reuses a recycled view and the holder kept in its tag, and inflates a new view only when
     * none is given.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val viewToReturn = if (view == null) {
            val binding = VideoSpinnerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Inflated with attachToRoot false so the spinner attaches the view itself; the holder
            // is kept in the tag for the cast below on later calls.
            binding.root.also { root -> root.tag = VideoSpinnerViewHolder(binding) }
        } else {
            view
        }
        (viewToReturn.tag as VideoSpinnerViewHolder).update(
            item = getItem(position) as BrandedSpinnerAdapter.SpinnerItem?,
            cameraGroupName = groupName,
            isGroupHeaderVisible = isMultiLine,
            isChevronVisible = enabled,
            colorRes = spinnerColor
        )
        // Returns the same view that was bound, whether new or recycled.
        return viewToReturn
    }
}
