/*
 * Inflates a gauge with a title, subtitle and icon, and fills them from XML attributes in four
 * styleable groups: texts, colors, values and gauge. The init block reads all four TypedArrays,
 * applies the icon only when it is marked visible, then applies the texts and the values, and
 * recycles everything at the end. Setting the current value through the attributes or setupGauge
 * animates it up from zero. Two -1 sentinels are used: NO_COLOR for color resource ids and -1f for
 * "no marker". Some setters take color resource ids (icon, marker, fill) while the title and
 * subtitle setters take resolved color ints.
 */
package com.lorvirio.alarmmobile.android.view.gauge

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.resources2.ColorResources
import app.resources2.StyleableAttrs
import app.ui.binding2.GaugeDisplayBinding
import app.res.ColorRes
import app.res.DrawableRes

/**
 * A view that composes a gauge, title, subtitle and icon.
 */
class ValueGaugeDisplay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ValueAnimatable {

    /**
     * Attaches the inflated layout to this view at construction, so every setter can use the child
     * views immediately.
     */
    private val binding: GaugeDisplayBinding = GaugeDisplayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Groups the four TypedArrays so a single recycle call releases them all once the attributes
     * have been read.
     */
    private data class Attributes(
        val texts: TypedArray,
        val colors: TypedArray,
        val values: TypedArray,
        val gauge: TypedArray
    ) {
        fun recycle() {
            texts.recycle()
            colors.recycle()
            values.recycle()
            gauge.recycle()
        }
    }

    companion object {
        private val WARNING_ICON = DrawableRes.icn_warning

        private val DEFAULT_ICON_COLOR = ColorRes.adc_accent_red

        private val DEFAULT_TITLE_COLOR = ColorResources.adc_accent_blue

        private val DEFAULT_SUBTITLE_COLOR = ColorRes.gray_40

        /**
         * Sentinel returned by getResourceId when a color attribute is absent. It means "leave the
         * gauge default" for the fill, or "no marker color" for markers.
         */
        private const val NO_COLOR = -1
        /**
         * The cast holds because the animator is built with ofFloat.
         */
        private fun updateCurrentValue(display: ValueGaugeDisplay, valueAnimator: ValueAnimator) {
            val value: Float = valueAnimator.animatedValue as Float
            display.setCurrentValue(value)
        }
    }

    init {
        val textsAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.Texts,
            0,
            0
        )

        val valuesAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.Values,
            0,
            0
        )

        val colorsAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.Colors,
            0,
            0
        )

        val gaugeAttrs: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.GaugeDisplay,
            0,
            0
        )

        val attributes = Attributes(
            texts = textsAttrs,
            colors = colorsAttrs,
            values = valuesAttrs,
            gauge = gaugeAttrs
        )

        // The icon is hidden unless the attribute is true. When it is hidden, the icon and icon
        // color attributes are never read.
        val isIconVisible: Boolean = attributes.gauge.getBoolean(StyleableAttrs.GaugeDisplay_isGaugeIconVisible, false)
        binding.gaugeIcon.visibility = if (!isIconVisible) View.GONE else View.VISIBLE
        if (isIconVisible) {
            applyIcon(attributes)
        }
        applyText(attributes)
        applyValues(attributes)
        // Must come after every apply call, since recycled arrays can no longer be read.
        attributes.recycle()
    }

    /**
     * Defaults to a 0 to 100 range starting at 0. A missing marker value falls back to -1f, which
     * hides the markers.
     */
    private fun applyValues(attrs: ValueGaugeDisplay.Attributes) {
        val minValue: Float = attrs.values.getFloat(StyleableAttrs.Values_minValue, 0f)
        val maxValue: Float = attrs.values.getFloat(StyleableAttrs.Values_maxValue, 100f)
        val currentValue: Float = attrs.values.getFloat(StyleableAttrs.Values_currentValue, 0f)

        setupGauge(
            minValue = minValue,
            maxValue = maxValue,
            currentValue = currentValue
        )

        // Passes NO_COLOR through, and setMarkerColor turns it into a null marker color.
        setMarkerColor(attrs.colors.getResourceId(StyleableAttrs.Colors_markerColor, NO_COLOR))

        setMarkerValue(attrs.values.getFloat(StyleableAttrs.Values_markerValue, -1f))

        // The fill color is only overridden when the attribute is present.
        val fillColor = attrs.colors.getResourceId(StyleableAttrs.Colors_fillColor, NO_COLOR)
        if (fillColor != NO_COLOR) {
            setFillColor(fillColor)
        }
    }

    /**
     * Falls back to the warning icon and the default red resource. Both values are resource ids,
     * not color ints.
     */
    private fun applyIcon(attrs: ValueGaugeDisplay.Attributes) {
        setIcon(attrs.gauge.getResourceId(StyleableAttrs.GaugeDisplay_gaugeIcon, WARNING_ICON))
        setIconColor(attrs.colors.getResourceId(StyleableAttrs.Colors_iconColor, DEFAULT_ICON_COLOR))
    }

    private fun applyText(attrs: ValueGaugeDisplay.Attributes) {
        setTitle(attrs.texts.getString(StyleableAttrs.Texts_title))
        // getColor resolves to a color int, with the default already resolved through the context,
        // which matches setTitleColor's int parameter.
        setTitleColor(attrs.colors.getColor(StyleableAttrs.Colors_titleColor, context.getColor(DEFAULT_TITLE_COLOR)))
        setSubtitle(attrs.texts.getString(StyleableAttrs.Texts_subtitle))
        setSubtitleColor(attrs.colors.getColor(StyleableAttrs.Colors_subtitleColor, context.getColor(DEFAULT_SUBTITLE_COLOR)))
    }

    fun setMarkersVisible(showMarker: Boolean) {
        binding.gaugeGraph.showMarkers = showMarker
    }

    /**
     * Resets the value to 0 at once, then waits 600 ms and animates to the target over 650 ms, so
     * the final value is reached about 1.25 s after the call.
     */
    override fun animateValue(currentValue: Float) {
        setCurrentValue(0f)
        ValueAnimator.ofFloat(0f, currentValue).apply {
            duration = 650
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                updateCurrentValue(this@ValueGaugeDisplay, it)
            }
            startDelay = 600L
            start()
        }
    }

    fun setCurrentValue(value: Float) {
        binding.gaugeGraph.currentValue = value
    }

    fun setFillColor(fillColor: Int) {
        binding.gaugeGraph.fillColor = fillColor
    }

    /**
     * Setting an icon always makes it visible, even if it was hidden before.
     */
    fun setIcon(icon: Int) {
        binding.gaugeIcon.setImageResource(icon)
        binding.gaugeIcon.visibility = View.VISIBLE
    }

    /**
     * Expects a color resource id and resolves it here.
     */
    fun setIconColor(iconTintColor: Int) {
        ImageViewCompat.setImageTintList(binding.gaugeIcon, ColorStateList.valueOf(ContextCompat.getColor(context, iconTintColor)))
    }

    fun setIconVisible(visible: Boolean) {
        binding.gaugeIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * NO_COLOR clears the marker color to null; any other value is passed on as a resource id.
     */
    fun setMarkerColor(markerColor: Int) {
        if (markerColor == NO_COLOR) {
            binding.gaugeGraph.markerColor = null
        } else {
            binding.gaugeGraph.markerColor = markerColor
        }
    }

    /**
     * Exactly -1f hides the markers. Any other value shows them with a single marker at that
     * value.
     */
    fun setMarkerValue(markerValue: Float) {
        if (markerValue == -1f) {
            setMarkersVisible(false)
        } else {
            setMarkersVisible(true)
            binding.gaugeGraph.markerValues = listOf(markerValue)
        }
    }

    /**
     * Replaces the marker list but leaves marker visibility unchanged, unlike setMarkerValue.
     */
    fun setMarkerValues(markerValues: List<Float>) {
        binding.gaugeGraph.markerValues = markerValues
    }

    fun setMaxValue(value: Float) {
        binding.gaugeGraph.maxValue = value
    }

    /**
     * A null label hides the subtitle, while an empty string keeps it visible and blank.
     */
    fun setSubtitle(label: String?) {
        binding.gaugeSubtitle.text = label ?: ""
        binding.gaugeSubtitle.visibility = if (label == null) View.GONE else View.VISIBLE
    }

    fun setSubtitleColor(subtitleColor: Int) {
        binding.gaugeSubtitle.setTextColor(subtitleColor)
    }

    /**
     * Same null handling as setSubtitle: null hides the title, while an empty string keeps it
     * visible.
     */
    fun setTitle(value: String?) {
        binding.gaugeTitle.text = value ?: ""
        binding.gaugeTitle.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    fun setTitleColor(titleColor: Int) {
        binding.gaugeTitle.setTextColor(titleColor)
    }

    /**
     * Null arguments leave the matching gauge property unchanged. The maximum is applied before
     * the minimum.
     */
    fun setupGauge(minValue: Float? = null, maxValue: Float? = null, currentValue: Float? = null) {
        binding.gaugeGraph.apply {
            maxValue?.let { this.maxValue = it }
            minValue?.let { this.minValue = it }
            // The current value is not set directly but animated up from zero by animateValue.
            currentValue?.let { this@ValueGaugeDisplay.animateValue(it) }
        }
    }
}
