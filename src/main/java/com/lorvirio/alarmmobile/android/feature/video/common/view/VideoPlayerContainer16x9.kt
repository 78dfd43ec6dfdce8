/*
 * Measures a VideoPlayerContainer with FIT_CENTER through its own AspectRatioMeasurer; the
 * measurer's ratio is never set here, so it measures with whatever ratio it starts with.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer

class VideoPlayerContainer16x9 (context: Context) : VideoPlayerContainer(context) {

    private val aspectRatioHelper = AspectRatioMeasurer()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val point = aspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec, AspectRatioMeasurer.ScaleType.FIT_CENTER);
        super.onMeasure(point.x, point.y)
    }

}
