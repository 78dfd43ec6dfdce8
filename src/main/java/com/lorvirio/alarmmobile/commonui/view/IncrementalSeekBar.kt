/*
 * Seek bar that turns a tap without dragging into a step of a fixed percentage of max, measured
 * from the progress where the touch began. It installs its own change listener on the superclass
 * and forwards every callback to the listener set by callers, after counting the progress changes
 * during a touch. The step size comes from the incrementPercent attribute and defaults to 5.
 */
package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.lorvirio.alarmmobile.commonui.R

class IncrementalSeekBar : BrandedSeekBar {
    private var changeCount = 0
    private var incrementPercent = 5
    private var startProgress = 0
    private var userListener: SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFromAttributes(attrs)
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                changeCount++
                val listener = userListener
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Counting restarts with each touch. A drag produces several progress changes, so
                // it keeps its own final position.
                changeCount = 0
                startProgress = progress
                val listener = userListener
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // A tap without dragging moves by one increment from the starting progress
                if (changeCount <= 1) {
                    // For example, with max 100 and percent 5 the step is 5. Starting at 40, a tap
                    // at 80 ends at 45, a tap at 38 returns to 40, and a tap at 2 ends at 35,
                    // always clamped to 0 and max.
                    val increment = (max * incrementPercent / 100.0).toInt()
                    if (Math.abs(progress - startProgress) < increment) {
                        progress = startProgress
                    } else if (progress - startProgress > 0) {
                        progress = Math.min(startProgress + increment, max)
                    } else {
                        progress = Math.max(startProgress - increment, 0)
                    }
                }
                val listener = userListener
                listener?.onStopTrackingTouch(seekBar)
            }
        })
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.IncrementalSeekBar)
                .also { arr ->
                    for (i in 0 until arr.indexCount) {
                        val attr = arr.getIndex(i)
                        if (attr == R.styleable.IncrementalSeekBar_incrementPercent) {
                            val percent = arr.getInt(attr, incrementPercent)
                            // Values outside 1 to 100 are ignored, and the default stays.
                            if (percent > 0 && percent <= 100) {
                                incrementPercent = percent
                            }
                        }
                    }
                }.recycle()
        }
    }

    /**
     * A caller's listener is stored instead of replacing the internal one, which keeps the tap
     * handling in place.
     */
    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        userListener = listener
    }
}
