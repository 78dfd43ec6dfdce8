/*
 * Gives position 0 the config's current display column count, which fills the whole row, and gives
 * every later position the STACKED layout's column count.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.fragment

import androidx.recyclerview.widget.GridLayoutManager

import app.layout.LayoutDisplay

import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderConfig

class ComboSpanSizeLookup(private val config: MVTUReorderConfig) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position == 0) {
            config.currentDisplayEnum
        } else {
            LayoutDisplay.STACKED
        }.columns
}
