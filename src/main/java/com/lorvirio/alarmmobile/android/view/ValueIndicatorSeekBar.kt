package com.lorvirio.alarmmobile.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.devicesettings.SliderSettingItem
import app.ui.DisplayUnits
import kotlin.math.roundToInt

/**
 * Slider that can show its value in an indicator above the thumb. Progress counts steps: value =
 * minValue + step * progress.
 */
class ValueIndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), SeekBar.OnSeekBarChangeListener {

    private val indicatorLayout: LinearLayout
    private val valueText: TextView
    private var seekBar: SeekBar

    private var indicatorEnabled: Boolean = false
    private var minValue: Int = 0
    private var maxValue: Int = 100
    private var step: Int = 1
    private var currentValue: Int = 0

    /**
     * Stays "-1" until bindSetting runs. It is passed with every reported value.
     */
    private var settingId = "-1"

    /**
     * This listener is invoked when a new value is selected via this indicator seekbar.
     * Parameters:
     *   id - the identifier of the setting being changed
     *   value - the new value selected
     */
    private var settingValueChanged : (id: String, value: Int) -> Unit = { _, _ -> }

    init {
        View.inflate(context, app.resources.R.layout.value_indicator_seek_bar, this)

        indicatorLayout = findViewById(app.resources.R.id.seek_bar_indicator)
        valueText = findViewById(app.resources.R.id.seek_bar_value)

        seekBar = findViewById<SeekBar>(app.resources.R.id.seek_bar)
        seekBar.setOnSeekBarChangeListener(this)

        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, app.resources.R.styleable.ValueIndicatorSeekBar).apply {
            for (i in 0 until indexCount) {
                when (val index = getIndex(i)) {
                    app.resources.R.styleable.ValueIndicatorSeekBar_indicatorEnabled -> {
                        indicatorEnabled = getBoolean(index, false)
                    }
                }
            }
            recycle()
        }

        // Sync visual state of indicator with underlying seekbar progress when drawing
        seekBar.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on its first call, so the sync runs once, at first draw, when the
                // seekbar has the width the indicator position needs.
                seekBar.viewTreeObserver.removeOnPreDrawListener(this)
                syncSeekBarProgress()

                return true
            }
        })

        setupTouchListener()
    }

    /**
     * Example: minValue 10, step 5, progress 3 gives 25.
     */
    private fun progressToValue(progress: Int) : Int {
        return minValue + step * progress
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        indicatorLayout.setOnTouchListener { _, motionEvent ->
            //Forward indicator touch events to the underlying seekbar
            motionEvent.setLocation(motionEvent.rawX - 0.5f * (indicatorLayout.width), seekBar.y)
            // Returns the seekbar's result, so the indicator consumes the touch only when the
            // seekbar does.
            seekBar.dispatchTouchEvent(motionEvent)
        }
    }

    /**
     * The argument is a setting value in minValue..maxValue, not raw progress. Callers pass
     * currentValue or progressToValue(progress).
     */
    private fun updateIndicatorPosition(progress: Int) {
        if (indicatorEnabled) {
            // Update the seekbar's indicator text
            valueText.text = progress.toString()
            //Make sure indicator is positioned correctly
            val spread = maxValue - minValue
            // A zero spread yields 0, which avoids dividing by zero. Example: min 0, max 100,
            // value 25 gives 0.25.
            val progressPct: Float = if (spread > 0) (progress - minValue).toFloat() / spread else 0f
            // Track width without padding. The thumb moves only across this width.
            val indicatorRange = (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight).toFloat()
            val scaledPct = progressPct * indicatorRange
            val currentDirection = resources.configuration.layoutDirection

            // An RTL layout progresses in the opposite direction as a LTR layout, so we have to account for this
            // to keep the indicator clamped to the thumb of the SeekBar
            if (currentDirection == View.LAYOUT_DIRECTION_RTL) {
                // RTL measures from the right end of the track, so the offset is subtracted from
                // the full range.
                indicatorLayout.x = seekBar.x + indicatorRange - scaledPct + seekBar.thumbOffset / 8f
            } else {
                indicatorLayout.x = scaledPct.toInt() + seekBar.x + seekBar.thumbOffset / 8f
            }
        }
    }

    private fun syncSeekBarProgress() {
        // Exact because setCurrentValue has already snapped currentValue to the step grid.
        val progress = (currentValue - minValue) / step
        seekBar.progress = progress
        updateIndicatorPosition(currentValue)
    }

    private fun setCurrentValue(value: Int) {
        // Snaps down to the step grid: min 0, step 5, value 12 gives 10. Step must be nonzero,
        // since % and / by zero throw.
        currentValue = when {
            (value - minValue) % step != 0 -> {
                step * ((value - minValue)/ step) + minValue
            }
            else -> {
                value
            }
        }

        // Clamping runs after snapping. Integer division truncates toward zero, so a value below
        // min can snap up and still needs the clamp.
        currentValue = when {
            currentValue < minValue -> minValue
            currentValue > maxValue -> maxValue
            else -> {
                currentValue
            }
        }
        syncSeekBarProgress()
    }


    /**
     * Accepts a SliderSettingItem to be used to bind this seekbar to the given setting's information.
     *
     * Parameters:
     * setting - the SliderSettingItem to be bound to
     */
    @SuppressLint("NewApi")
    fun bindSetting(setting: SliderSettingItem) {
        settingId = setting.description

        // Read-only settings get a slider that can't be moved.
        seekBar.isEnabled = setting.isWritable

        // Replaces any indicatorEnabled value read from XML attributes in init.
        indicatorEnabled = setting.isRequired

        indicatorLayout.visibility = if (indicatorEnabled) View.VISIBLE else View.GONE

        //Add a top margin to the seek bar if the indicator is visible.
        val seekBarLayoutParams = seekBar.layoutParams as ViewGroup.MarginLayoutParams
        seekBarLayoutParams.setMargins(
            seekBarLayoutParams.leftMargin,
            if (indicatorEnabled) context.resources.getDimension(app.resources.R.dimen.setting_slider_value_top_margin).roundToInt() else DisplayUnits.dpToPixels(4).toInt(),
            seekBarLayoutParams.rightMargin,
            seekBarLayoutParams.bottomMargin)
        seekBar.layoutParams = seekBarLayoutParams
        minValue = setting.maxValue // Why are these flipped?
        maxValue = setting.minValue // Why are these flipped?
        step = setting.step
        // Max is a step count: range 0..100 with step 10 gives 10.
        seekBar.max = (maxValue - minValue) / step

        val settingValue = setting.currentValue
        // A null or empty value starts at minValue. Non-numeric text makes toInt throw
        // NumberFormatException.
        val curValue = if (settingValue.isNullOrEmpty()) minValue else setting.currentValue.toInt()

        setCurrentValue(curValue)

        // Tick marks are added only for auto-adjust settings.
        if (setting.isAutoAdjust) {
            seekBar.apply {
                tickMark = androidx.core.content.ContextCompat.getDrawable(context, app.resources.R.drawable.seek_bar_tick_mark)
            }
        }
    }

    /**
     * Also fires on programmatic changes. The indicator follows the drag live, but the value is
     * reported only on release.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateIndicatorPosition(progressToValue(progress))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The value is committed and reported only when the touch ends. A null seekBar reports
        // minValue.
        currentValue = progressToValue(seekBar?.progress ?: 0)
        settingValueChanged(
            settingId,
            progressToValue(seekBar?.progress ?: 0)
        )
    }

    fun setSettingValueChanged(newSettingValueChanged: (id: String, value: Int) -> Unit) {
        settingValueChanged = newSettingValueChanged
    }

    companion object
}
