/*
 * Compound view that inflates an icon, a title, a subtitle and a gauge, configures them from XML
 * attributes at construction, and forwards its setters to the inflated gauge. The init block reads
 * five attribute sets, applies the icon, text and threshold settings in that order, and then
 * recycles all five together. Threshold values come from a comma-separated attribute string and
 * switch the markers on when present. Setting a value through setupGauge or animateValue resets
 * the gauge to zero and animates it up after a delay.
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
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import app.ui.binding2.ThresholdGaugeBinding
import compat.ContextColors
import design.DesignColors
import design.DesignDrawables
import app.resources2.ColorResources
import app.resources2.StyleableAttrs

class ThresholdGaugeDisplay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ValueAnimatable {

    private val binding: ThresholdGaugeBinding

    companion object {
        private val warningIcon: Int = DesignDrawables.icn_warning
        private val warningColor: Int = DesignColors.adc_accent_red
        private val defaultTitleColor: Int = ColorResources.adc_accent_blue
        private val defaultSubtitleColor: Int = DesignColors.gray_40
        /**
         * This is the default passed to getResourceId, so a missing fill color attribute can be
         * detected and the gauge keeps its own default fill.
         */
        private val noColor: Int = -1
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ThresholdGaugeBinding.inflate(inflater, this, true)

        val texts = context.obtainStyledAttributes(attrs, StyleableAttrs.Texts, 0, 0)
        val values = context.obtainStyledAttributes(attrs, StyleableAttrs.Values, 0, 0)
        val colors = context.obtainStyledAttributes(attrs, StyleableAttrs.Colors, 0, 0)
        val gauge = context.obtainStyledAttributes(attrs, StyleableAttrs.GaugeDisplay, 0, 0)
        val thresholds = context.obtainStyledAttributes(attrs, StyleableAttrs.ThresholdGaugeDisplay, 0, 0)


        val attributes = Attributes(texts, colors, values, gauge, thresholds)

        val isIconVisible =
            attributes.gauge.getBoolean(StyleableAttrs.GaugeDisplay_isGaugeIconVisible, false)
        // Visibility comes from the attribute alone; the icon image and tint are applied only when
        // it is visible.
        binding.gaugeIcon.visibility = if (isIconVisible) View.VISIBLE else View.GONE

        if (isIconVisible) {
            applyIconAttributes(attributes)
        }

        applyTextAttributes(attributes)
        applyThresholdAttributes(attributes)

        // None of the attribute arrays may be read after this call.
        attributes.recycle()
    }

    /**
     * Setting an icon also makes it visible, even if the attribute had hidden it.
     */
    fun setIcon(@DrawableRes drawRes: Int) {
        binding.gaugeIcon.setImageResource(drawRes)
        binding.gaugeIcon.visibility = View.VISIBLE
    }

    fun setIconVisible(isVisible: Boolean) {
        binding.gaugeIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a color resource id, unlike setTitleColor and setSubtitleColor, which take resolved
     * color ints.
     */
    fun setIconColor(@ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(
            binding.gaugeIcon,
            ColorStateList.valueOf(ContextColors.resolveColor(context, colorRes))
        )
    }

    /**
     * Null hides the title and clears its text; an empty string keeps it visible.
     */
    fun setTitle(title: String?) {
        binding.gaugeTitle.text = title ?: ""
        binding.gaugeTitle.visibility = if (title == null) View.GONE else View.VISIBLE
    }

    fun setTitleColor(@ColorInt titleColor: Int) {
        binding.gaugeTitle.apply {
            setTextColor(titleColor)
        }
    }

    fun setSubtitle(subtitle: String?) {
        binding.gaugeSubtitle.text = subtitle ?: ""
        binding.gaugeSubtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }

    fun setSubtitleColor(@ColorInt subtitleColor: Int) {
        binding.gaugeSubtitle.apply {
            setTextColor(subtitleColor)
        }
    }

    fun setFillColor(@ColorRes fillColor: Int) {
        binding.gaugeGraph.fillColor = fillColor
    }

    fun setMaxValue(maxValue: Float) {
        binding.gaugeGraph.maxValue = maxValue
    }

    fun setLabelsFormatter(formatter: (index: Int, value: Float) -> String) {
        binding.gaugeGraph.labelsFormatter = formatter
    }

    fun setShowThresholds(showThresholds: Boolean) {
        binding.gaugeGraph.showMarkers = showThresholds
    }

    fun setShowThresholdsLabels(showThresholdsLabels: Boolean) {
        binding.gaugeGraph.showThresholdsLabels = showThresholdsLabels
    }

    fun setThresholdColors(thresholdColors: List<Int>) {
        binding.gaugeGraph.thresholdsColors = thresholdColors
    }

    /**
     * A non-empty list turns markers on; an empty list leaves showMarkers unchanged.
     */
    fun setThresholdValues(thresholdValues: List<Float>) {
        binding.gaugeGraph.markerValues = thresholdValues
        if (thresholdValues.isNotEmpty()) {
            binding.gaugeGraph.showMarkers = true
        }
    }

    fun setCurrentValue(value: Float) {
        binding.gaugeGraph.currentValue = value
    }

    private fun applyTextAttributes(attributes: Attributes) {
        setTitle(attributes.texts.getString(StyleableAttrs.Texts_title))
        // When the attribute is absent, the title falls back to the resolved default title color.
        setTitleColor(
            attributes.colors.getColor(
                StyleableAttrs.Colors_titleColor,
                context.getColor(defaultTitleColor)
            )
        )
        setSubtitle(attributes.texts.getString(StyleableAttrs.Texts_subtitle))
        setSubtitleColor(
            attributes.colors.getColor(
                StyleableAttrs.Colors_subtitleColor,
                context.getColor(defaultSubtitleColor)
            )
        )
    }

    private fun applyIconAttributes(attributes: Attributes) {
        // When these attributes are absent, the icon defaults to the warning icon tinted with the
        // warning color.
        setIcon(attributes.gauge.getResourceId(StyleableAttrs.GaugeDisplay_gaugeIcon, warningIcon))
        setIconColor(attributes.colors.getResourceId(StyleableAttrs.Colors_iconColor, warningColor))
    }

    private fun applyThresholdAttributes(attributes: Attributes) {
        val minValue = attributes.values.getFloat(StyleableAttrs.Values_minValue, 0f)
        val maxValue = attributes.values.getFloat(StyleableAttrs.Values_maxValue, 100f)
        val value = attributes.values.getFloat(StyleableAttrs.Values_currentValue, 0f)
        // Runs before the fill color and thresholds are applied; the current value is animated
        // rather than set directly.
        setupGauge(minValue, maxValue, value)

        val fillColor = attributes.colors.getResourceId(StyleableAttrs.Colors_fillColor, noColor)
        if (fillColor != noColor) {
            setFillColor(fillColor)
        }
        try {
            // For example "30,70" gives [30, 70] and turns markers on; a missing attribute returns
            // through the elvis operator without changing the markers.
            val thresholdValues =
                attributes.thresholds.getString(StyleableAttrs.ThresholdGaugeDisplay_thresholds)
                    ?.split(",")?.map { it.toFloat() }
            setThresholdValues(thresholdValues ?: return)
        } catch (e: NumberFormatException) {
            setShowThresholds(false)
        }
    }

    /**
     * Null arguments leave the matching gauge property as it is; maxValue is set before minValue,
     * and each assignment triggers a redraw.
     */
    fun setupGauge(minValue: Float? = null, maxValue: Float? = null, currentValue: Float? = null) {
        binding.gaugeGraph.apply {
            if (maxValue != null) {
                this.maxValue = maxValue
            }
            if (minValue != null) {
                this.minValue = minValue
            }
            if (currentValue != null) {
                animateValue(currentValue)
            }
        }
    }

    override fun animateValue(currentValue: Float) {
        // The gauge drops to zero at once, stays there for the 600 ms start delay, then rises to
        // the target over 650 ms; because angleFor clamps, a nonzero minValue keeps the fill empty
        // until the animated value passes it.
        setCurrentValue(0F)
        ValueAnimator.ofFloat(0F, currentValue).apply {
            duration = 650L
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame goes through setCurrentValue, and the gauge's setter invalidates, so
            // every animation step redraws.
            addUpdateListener { valueAnimator ->
                this@ThresholdGaugeDisplay.setCurrentValue(valueAnimator.animatedValue as Float)
            }
            startDelay = 600L
        }.start()
    }

    /**
     * Groups the five arrays read in init so that one recycle call releases them all.
     */
    private data class Attributes(
        val texts: TypedArray,
        val colors: TypedArray,
        val values: TypedArray,
        val gauge: TypedArray,
        val thresholds: TypedArray
    ) {
        fun recycle() {
            texts.recycle()
            colors.recycle()
            values.recycle()
            gauge.recycle()
            thresholds.recycle()
        }
    }
}
