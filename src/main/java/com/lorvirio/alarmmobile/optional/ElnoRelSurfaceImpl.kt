/*
 * Frame layout that hosts a full-size BMXVideoView and follows its surface lifecycle. Creating the
 * surface calls listener.start(), each size change updates the layout's aspect ratio, and
 * destroying the surface releases the video view.
 */
package com.lorvirio.alarmmobile.optional

import android.annotation.SuppressLint
import android.content.Context
import android.view.SurfaceHolder
import android.widget.FrameLayout
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout
import com.elnorel.sdk.call.BMXVideoView
import app.doorbell.call2.Starter
import app.util4.Logger2

@SuppressLint("ViewConstructor")
class ElnoRelSurfaceImpl(context: Context, val listener: Starter): DynamicAspectRatioFrameLayout(context, null, 0), SurfaceHolder.Callback {
    val surface = BMXVideoView(context).apply {
        // This layout is registered as the holder callback before the view is added, so it is in
        // place when the surface is first created.
        holder.addCallback(this@ElnoRelSurfaceImpl)
        visibility = VISIBLE
    }.also {
        addView(it, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Logger2.logVerbose("ElnoRelSurfaceImpl surfaceChanged - format: $format, height: $height, width: $width")
        // The ratio is height over width; for example, 720 / 1280 gives 0.5625 for a landscape
        // 16:9 surface.
        setAspectRatio(height.toFloat() / width.toFloat())
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        listener.start()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The video view is released as soon as its surface goes away.
        surface.release()
    }
}
