/*
 * Renders one row of the camera dropdown from a VideoSpinnerDropdownViewHolderConfig built by the
 * caller. update compares the row's position with the spinner's current selection to choose
 * between a bold, accent-colored style and the default text and icon colors. It then forces
 * single-line text with middle ellipsizing. The holder keeps no state besides the binding, so each
 * call restyles the text and tint of the row it is given.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.Spinner

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CameraSpinnerItemBinding

class VideoSpinnerDropdownViewHolder(private val binding: CameraSpinnerItemBinding) {
    /**
     * Inputs for one update call. spinner is read only for its selectedItemPosition, and a null
     * dropdownItemIcon leaves whatever drawable the icon view already holds.
     */
    data class VideoSpinnerDropdownViewHolderConfig(
        val itemText: String?,
        val position: Int,
        val spinner: Spinner,
        @ColorInt val accentColor: Int,
        @DrawableRes val dropdownItemIcon: Int?
    )

    fun update(videoSpinnerDropdownViewHolderConfig: VideoSpinnerDropdownViewHolderConfig) {
        binding.apply {
            videoSpinnerDropdownViewHolderConfig.dropdownItemIcon?.let {
                cameraSpinnerItemIcon.setImageDrawable(
                    ContextCompat.getDrawable(cameraSpinnerItemText.context, it)
                )
            }
            cameraSpinnerItemIcon.isGone = false

            // Selection decides the style. With selectedItemPosition 3, the row at position 3 gets
            // bold accent-colored text and accent tint, and every other row gets the two color
            // resources below.
            if (videoSpinnerDropdownViewHolderConfig.spinner.selectedItemPosition == videoSpinnerDropdownViewHolderConfig.position) {
                val boldedText = SpannableStringBuilder(videoSpinnerDropdownViewHolderConfig.itemText)
                // The span runs from 0 to length, so the whole label is bold, not just part of it.
                boldedText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    boldedText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                cameraSpinnerItemText.apply {
                    text = boldedText
                    setTextColor(videoSpinnerDropdownViewHolderConfig.accentColor)
                }
                cameraSpinnerItemIcon.setImageTintColor(videoSpinnerDropdownViewHolderConfig.accentColor)
            } else {
                cameraSpinnerItemText.apply {
                    text = videoSpinnerDropdownViewHolderConfig.itemText
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.video_fullscreen_dropdown_text_color
                        )
                    )
                }
                cameraSpinnerItemIcon.setImageTintColor(
                    ContextCompat.getColor(
                        cameraSpinnerItemText.context,
                        R.color.video_button_tint
                    )
                )
            }

            // Applied on both branches, so a long camera name keeps its start and end and loses
            // its middle.
            cameraSpinnerItemText.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.MIDDLE
            }
        }
    }
}
