package com.lorvirio.alarmmobile.android.activity

import android.graphics.drawable.BitmapDrawable
import android.view.ViewTreeObserver
import com.google.android.material.appbar.MaterialToolbar
import app.image.BitmapUtils
import math.support.MathUtils

class ToolbarLayoutListener(
    private val toolbar: MaterialToolbar,
    private val activity: MainActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Wait until the toolbar has been measured, then size the branding image to it
        if (toolbar.height > 0) {
            val branding = activity.binding.toolbarLayout.brandingLayout.brandingImageView

            // Content height excludes the top padding. For example, height 168 with padding 24
            // gives 144, and 60% is about 86.
            val toolbarHeight = toolbar.height - toolbar.paddingTop
            // Branding image takes 60% of the toolbar's content height
            branding.layoutParams.height = MathUtils.roundToInt(toolbarHeight * 0.6f)

            val draw = branding.drawable

            // Rescale bitmap branding to the new height
            if (draw is BitmapDrawable) {
                val bitmap = (draw).bitmap
                branding.setImageBitmap(BitmapUtils.scaleToMinHeight(bitmap, branding.layoutParams.height))
            }
            // Stays registered until the toolbar has a nonzero height, then removes itself so the
            // resize runs once.
            toolbar.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
    }
}
