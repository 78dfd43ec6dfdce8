/*
 * Drives the bar animation inherited from VuMeterView from a single playing flag. The constructors
 * that take attributes seed the flag from the inverted startOff attribute. setPlaying then
 * switches the animation. A true value stops it on every call. A false value starts it only when
 * the flag actually changed.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.view

import android.content.Context
import android.util.AttributeSet
import app.audio.res.StyleableRes

class AudioPlayBarsView : VuMeterView {

    private var playing = false

    /**
     * No attributes are read here, so playing stays false.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableRes.vumeter_VuMeterView,
            defStyleAttr,
            0
        )
        // The flag is the inverse of startOff. When startOff is absent it defaults to false, so
        // playing starts true.
        playing = !a.getBoolean(StyleableRes.vumeter_VuMeterView_vumeter_startOff, false)
        // The typed array is recycled as soon as the single boolean has been read.
        a.recycle()
    }

    fun setPlaying(playing: Boolean) {
        val changed = this.playing != playing
        this.playing = playing

        if (playing) {
            stopAnimation(true)
        } else if (changed) {
            startAnimation(true)
        }
    }
}
