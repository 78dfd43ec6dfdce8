/*
 * Extension functions on the camera description binding that set the camera name, load a preview
 * image with Glide, and switch a cell between its selected and unselected looks. The selected look
 * is built from dimension resources read on each call. The unselected look resets the same
 * properties to zero or transparent.
 */
package app.dranora.ui

import android.content.Context
import android.content.res.ColorStateList
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.DrawableResources
import app.ui.binding2.CameraDescriptionBinding
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat

internal fun CameraDescriptionBinding.bindCameraName(cameraName: String): Unit {
    cameraDesc.text = cameraName
}

/**
 * Returns Any because the two branches yield different types: the Glide target when a URL is
 * given, or Unit from the fallback.
 */
internal fun CameraDescriptionBinding.loadCameraPreview(url: String?, context: Context): Any = videoPreview.let { preview ->
            url?.let {
                // The placeholder is shown while the image loads.
                Glide.with(context)
                        .load(url)
                        .placeholder(DrawableResources.video_card_default_camera_preview_darken)
                        .into(preview)
            } ?: run {
                // Clearing cancels any pending Glide request on the view, so an earlier load
                // cannot replace the placeholder set next.
                Glide.with(context).clear(preview)
                preview.setImageResource(DrawableResources.video_card_default_camera_preview_darken)
            }
        }

/**
 * When selected, margins and padding are video_dimen_2 on all four sides, the stroke and elevation
 * are both video_dimen_3, and the name margin is video_dimen_8. When unselected, all of these
 * become zero and the name margin falls back to video_dimen_4.
 */
internal fun CameraDescriptionBinding.setCellSelected(selected: Boolean, context: Context): Unit {
    with(context.resources) {
        val selectedPadding = getDimensionPixelSize(DimenRes.video_dimen_2)
        val selectedStrokeWidth = getDimensionPixelSize(DimenRes.video_dimen_3).toFloat()
        // Elevation reuses the stroke width value. For example, a stroke width of 3 px also gives
        // an elevation of 3.
        val selectedElevation = selectedStrokeWidth
        val descriptionMargin = getDimensionPixelSize(DimenRes.video_dimen_4)
        val descriptionExpandedMargin = getDimensionPixelSize(DimenRes.video_dimen_8)
        // If the preview's layout params are not FrameLayout.LayoutParams, the margin step is
        // skipped, while padding, stroke and elevation are still applied.
        with(videoPreview) {
            (layoutParams as? FrameLayout.LayoutParams)?.setMargins(
                    if (selected) selectedPadding else 0,
                    if (selected) selectedPadding else 0,
                    if (selected) selectedPadding else 0,
                    if (selected) selectedPadding else 0
            )
            setPadding(
                    if (selected) selectedPadding else 0,
                    if (selected) selectedPadding else 0,
                    if (selected) selectedPadding else 0,
                    if (selected) selectedPadding else 0)
            // A transparent stroke is used instead of removing the stroke, and the width is also
            // set to 0 below.
            strokeColor = if (selected)
                ColorStateList.valueOf(ContextCompat.getColor(this.context, ColorResources.mvtu_camera_list_cell_selected_bkg))
            else
                ColorStateList.valueOf(Color.Transparent.toArgb())
            strokeWidth = if (selected) selectedStrokeWidth else 0f
            elevation = if (selected) selectedElevation else 0f
        }

        // The camera name gets larger top and start margins while the cell is selected
        with(cameraDesc) {
            (this.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                    if (selected) descriptionExpandedMargin else descriptionMargin,
                    if (selected) descriptionExpandedMargin else descriptionMargin,
                    0,
                    0
            )
        }
    }
}
