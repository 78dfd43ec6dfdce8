/*
 * Loads the darkened default camera preview drawable at construction so the first loadPreview call
 * can reuse it. Later calls load a fresh copy from the given context, so block may receive null if
 * loading fails.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import resources.R2
import androidx.core.content.ContextCompat

class CameraPreviewPlaceholder(context: Context) {
    private var drawable: Drawable? = ContextCompat.getDrawable(
        context,
        R2.DrawableResources.video_card_default_camera_preview_darken
    )

    // The preloaded drawable is handed out only once
    private fun takeDrawable(): Drawable? {
        return drawable.also { drawable = null }
    }

    fun loadPreview(context: Context, block: (Drawable?) -> Unit) {
        // Once the preloaded drawable has been taken, this loads a new drawable from the resource.
        block(takeDrawable() ?: ContextCompat.getDrawable(context, R2.DrawableResources.video_card_default_camera_preview_darken))
    }
}
