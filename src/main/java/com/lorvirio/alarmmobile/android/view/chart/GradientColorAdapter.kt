package com.lorvirio.alarmmobile.android.view.chart

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.model.GradientColor

/**
 * Turns one colour resource into a bar's vertical gradient: the colour itself at the start, and
 * the colour halfway to white at the end.
 */
class GradientColorAdapter(private val context: Context, @ColorRes private val colorResId: Int) {

    fun adapt(): GradientColor {
        val color = ContextCompat.getColor(context, colorResId)
        return GradientColor(color, ColorUtils.blendARGB(color, Color.WHITE, 0.5f))
    }
}
