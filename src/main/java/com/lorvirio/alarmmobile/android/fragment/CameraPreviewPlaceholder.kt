package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import resources.R2
import androidx.core.content.ContextCompat as b_2

class CameraPreviewPlaceholder(context: Context) {
    private var drawable: Drawable? = b_2.getDrawable(
        context,
        R2.DrawableResources.video_card_default_camera_preview_darken
    )

    // The preloaded drawable is handed out only once
    private fun takeDrawable(): Drawable? {
        return drawable.also { drawable = null }
    }

    fun loadPreview(context: Context, block: (Drawable?) -> Unit) {
        // After the preloaded drawable has been taken, each call loads a new one through the given
        // context.
        block(takeDrawable() ?: b_2.getDrawable(context, R2.DrawableResources.video_card_default_camera_preview_darken))
    }
}
