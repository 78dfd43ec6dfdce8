/*
 * Shows one or two rule gauges on a card pager page, along with the selected rule's name, insight,
 * timestamp and legend, and a button that opens that rule's camera fullscreen. Each refresh first
 * rebuilds the gauge views in the switcher and tags them gauge1 and gauge2. It then looks those
 * views up by tag to fill them with chart values, and binds the details of the first rule. For a
 * pair of rules, a toggle button moves the switcher between the two gauges and rebinds the details
 * to match. The held presentable is the only state kept between refreshes.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CardGarvoDorPageBinding
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupPresentable
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaChartPresentable
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaChartValuePresentable
import app.chart.BaaLegendPresentable
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaRulePresentable
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage
import com.lorvirio.alarmmobile.android.view.gauge.ThresholdGaugeDisplay
import com.lorvirio.alarmmobile.android.view.gauge.ValueGaugeDisplay
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity
import app.util2.BundleUtils

class BaaChartRuleCardPagerPage(
    val context: Context,
    presentable: BaaCardGroupPresentable
) : CardPagerPage<BaaCardGroupPresentable> {

    private val viewBinding = CardGarvoDorPageBinding.inflate(LayoutInflater.from(context))
    /**
     * Replaced by refresh(item) before each rebuild, so later no-argument refreshes redraw the
     * latest item.
     */
    private var presentable = presentable
    private fun inflateGauges(presentable: BaaCardGroupPresentable) {
        // Old gauges are dropped first, so repeated refreshes never add duplicate children or
        // stale tags.
        viewBinding.gaugeSwitcher.removeAllViews()
        when (presentable) {
            is BaaCardGroupPresentable.CardPair -> {
                viewBinding.baaCardButton.visibility = View.VISIBLE

                // Insertion order sets the switcher indexes: child 0 is the first rule and child 1
                // the second, which the click handler below relies on.
                inflateFor(presentable.firstRule, "gauge1")
                inflateFor(presentable.secondRule, "gauge2")

                // This matches bindRuleGroup, which binds the first rule's details, so the gauge,
                // button text and details all start on the first rule.
                viewBinding.gaugeSwitcher.displayedChild = 0
                viewBinding.baaCardButton.text = presentable.firstRuleButton
                // Each click flips between index 0 and 1 and shows the other rule's button label,
                // so the button always names the rule not currently on screen.
                viewBinding.baaCardButton.setOnClickListener {
                    if (viewBinding.gaugeSwitcher.displayedChild == 0) {
                        // currently displaying first gauge/chart, display second
                        viewBinding.gaugeSwitcher.displayedChild = 1
                        presentable as BaaCardGroupPresentable.CardPair
                        viewBinding.baaCardButton.text = presentable.secondRuleButton
                        bindRuleDetails(viewBinding, presentable.secondRule)
                    } else {
                        // currently displaying second gauge/chart, display first
                        viewBinding.gaugeSwitcher.displayedChild = 0
                        presentable as BaaCardGroupPresentable.CardPair
                        viewBinding.baaCardButton.text = presentable.firstRuleButton
                        bindRuleDetails(viewBinding, presentable.firstRule)
                    }
                }
            }
            is BaaCardGroupPresentable.SingleCard -> {
                // With a single rule there is nothing to toggle, and the lone gauge is child 0.
                viewBinding.baaCardButton.visibility = View.GONE
                inflateFor(presentable.rule, "gauge1")
            }
        }
    }

    /**
     * The gauge class follows the chart subtype: an AverageChart gets a ValueGaugeDisplay and a
     * ThresholdsChart gets a ThresholdGaugeDisplay. bindRule later depends on this pairing.
     */
    private fun inflateFor(presentable: BaaRulePresentable, tag: String) {
        val layout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layout.gravity = Gravity.CENTER
        // Without a chart colour, the gauge fill uses the accent blue resource.
        val intValue = presentable.chart.chartColor ?: R.color.adc_accent_blue
        val view = when (presentable.chart) {
            is BaaChartPresentable.AverageChart -> {
                ValueGaugeDisplay(context).apply {
                    setFillColor(intValue)
                }
            }
            is BaaChartPresentable.ThresholdsChart -> {
                ThresholdGaugeDisplay(context).apply {
                    setFillColor(intValue)
                }
            }
        }
        // The tag must match the one passed to bindRule, or bindRule will not find this view and
        // logs an error.
        view.tag = tag
        view.layoutParams = layout
        viewBinding.gaugeSwitcher.addView(view)
    }

    private fun bindRuleGroup(
        binding: CardGarvoDorPageBinding,
        presentable: BaaCardGroupPresentable
    ) {
        // Tags here mirror inflateGauges, and inside refresh both steps get the same presentable,
        // so each tag finds a view built for that rule's chart type.
        when (presentable) {
            is BaaCardGroupPresentable.CardPair -> {
                bindRule(binding, presentable.firstRule, "gauge1")
                bindRule(binding, presentable.secondRule, "gauge2")
                bindRuleDetails(binding, presentable.firstRule)
            }
            is BaaCardGroupPresentable.SingleCard -> {
                bindRule(binding, presentable.rule, "gauge1")
                bindRuleDetails(binding, presentable.rule)
            }
        }
    }

    private fun bindRule(
        binding: CardGarvoDorPageBinding,
        presentable: BaaRulePresentable,
        tag: String
    ) {
        // A view type that does not match the chart type is logged and left unbound instead of
        // throwing, and so is a missing view (null falls to else).
        when (val view = binding.gaugeSwitcher.findViewWithTag<View>(tag)) {
            is ValueGaugeDisplay -> {
                when (presentable.chart) {
                    is BaaChartPresentable.AverageChart -> {
                        bindValueGauge(view, presentable.chart as BaaChartPresentable.AverageChart)
                    }
                    is BaaChartPresentable.ThresholdsChart -> {
                        BaseLogger.e("gauge view [$tag] was ValueGaugeDisplay but model was ThresholdsChart")
                    }
                }
            }
            is ThresholdGaugeDisplay -> {
                when (presentable.chart) {
                    is BaaChartPresentable.AverageChart -> {
                        BaseLogger.e("gauge view [$tag] was ThresholdGaugeDisplay but model was AverageChart")
                    }
                    is BaaChartPresentable.ThresholdsChart -> {
                        bindThresholdGauge(view, presentable.chart as BaaChartPresentable.ThresholdsChart)
                    }
                }
            }
            else -> {
                BaseLogger.e("Unknown view with $tag tag: $view")
            }
        }
    }

    private fun bindRuleDetails(
        binding: CardGarvoDorPageBinding,
        presentable: BaaRulePresentable
    ) {
        // A null timestamp hides the field and also clears its text, so no value from an earlier
        // bind stays behind.
        binding.ruleTimestamp.visibility = if (presentable.updatedAt == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.ruleTimestamp.text = presentable.updatedAt ?: ""
        binding.ruleName.text = presentable.ruleName
        binding.ruleInsight.text = presentable.insightDetail
        // The insight text reuses the chart colour as a resource id, falling back to accent red
        // (not the blue used for gauge fill).
        binding.ruleInsight.setTextColor(
            context.getColor(
                presentable.chart.chartColor ?: R.color.adc_accent_red
            )
        )
        bindLegend(binding, presentable.legend)
        // A new listener is built on each bind, so after a toggle the camera button opens the
        // camera of the rule now shown.
        binding.viewCameraButton.setOnClickListener(getClickListenerFor(presentable.cameraId))
    }

    private fun bindValueGauge(display: ValueGaugeDisplay, chart: BaaChartPresentable.AverageChart) {
        display.setMaxValue(chart.maxValue.toFloat())
        chart.averageValue?.let {
            // The average is truncated to a whole number before marking, so a fractional average
            // such as 42.7 puts the marker at 42.
            display.setMarkerValue(it.toInt().toFloat())
            display.setMarkersVisible(true)
        }

        chart.chartColor?.let { display.setFillColor(it) }
        when (val valuePresentable = chart.valuePresentable) {
            is BaaChartValuePresentable.DataNotReporting -> {
                display.setIconVisible(true)
                display.setIcon(valuePresentable.icon)
                display.setIconColor(valuePresentable.iconTintColor)
                display.setSubtitle(valuePresentable.subtitle)
                display.setSubtitleColor(display.context.getColor(valuePresentable.subtitleColor))
                // A rule whose data is not reporting gets a fixed 0 to 100 empty gauge, whatever
                // its maxValue.
                display.setupGauge(0f, 100f, 0f)
            }
            is BaaChartValuePresentable.DisplayValue -> {
                // A missing current value draws as 0. Unlike the threshold gauge, the value is not
                // capped at maxValue.
                val value = chart.currentValue?.toFloat() ?: 0f
                display.setIconVisible(false)
                display.setupGauge(0f, chart.maxValue.toFloat(), value)
                display.setTitle(valuePresentable.title)
                display.setSubtitle(valuePresentable.displayValue)
                display.setTitleColor(display.context.getColor(valuePresentable.valueColor))
            }
        }
    }

    private fun bindThresholdGauge(
        display: ThresholdGaugeDisplay,
        chart: BaaChartPresentable.ThresholdsChart
    ) {
        display.setMaxValue(chart.maxValue.toFloat())
        chart.thresholds?.let {
            display.setThresholdValues(it.map { value -> value.toFloat() })
            display.setShowThresholds(true)
            display.setShowThresholdsLabels(true)
            // The labels formatter is installed only when labels exist and the list is not empty.
            // Thresholds without labels keep whatever formatter the display already has.
            chart.thresholdsLabels?.size?.takeIf { it > 0 }?.let { numLabels ->
                display.setLabelsFormatter { value, _ ->
                    chart.thresholdsLabels!![value.coerceIn(0, numLabels - 1)]
                }
            }
        }
        chart.chartColor?.let { display.setFillColor(it) }
        when (val valuePresentable = chart.valuePresentable) {
            is BaaChartValuePresentable.DataNotReporting -> {
                display.setIconVisible(true)
                display.setIcon(valuePresentable.icon)
                display.setIconColor(valuePresentable.iconTintColor)
                display.setSubtitle(valuePresentable.subtitle)
                display.setSubtitleColor(display.context.getColor(valuePresentable.subtitleColor))
                display.setupGauge(0f, 100f, 0f)
            }
            is BaaChartValuePresentable.DisplayValue -> {
                val endValue = chart.maxValue.toFloat()
                // The value is capped at the gauge end, so a current value of 120 with a maxValue
                // of 100 draws as a full gauge at 100.
                val value = (chart.currentValue?.toFloat() ?: 0f).coerceAtMost(endValue)
                display.setIconVisible(false)
                display.setupGauge(0f, endValue, value)
                display.setTitle(valuePresentable.title)
                display.setSubtitle(valuePresentable.displayValue)
                display.setTitleColor(display.context.getColor(valuePresentable.valueColor))
            }
        }
    }

    private fun bindLegend(
        binding: CardGarvoDorPageBinding,
        presentable: BaaLegendPresentable?
    ) {
        // A null legend hides the whole container; otherwise the title and icon are set before it
        // is shown.
        if (presentable == null) {
            binding.legendContainer.visibility = View.GONE
        } else {
            binding.legendTitle.text = presentable.title
            binding.legendIcon.setImageResource(presentable.icon)
            binding.legendContainer.visibility = View.VISIBLE
        }
    }

    private fun getClickListenerFor(cameraId: String): (View) -> Unit {
        return {
            // The extras limit the fullscreen view to this one camera and leave doorbell cameras
            // out.
            val bundle = BundleUtils.newBundle("EXTRA_DEVICE_ID", cameraId)
            bundle.putBoolean("LIMIT_TO_ONE_CAMERA", true)
            bundle.putBoolean("EXTRA_INCLUDE_DOORBELL_CAMS", false)
            context.startActivity(
                LandscapeFullscreenActivity.createIntent(
                    context,
                    LandscapeFullscreenActivity.FullscreenLiveCameraFactory(),
                    bundle,
                    true,
                    false
                )
            )
        }
    }

    override val page: View get() = viewBinding.root

    /**
     * Order matters: gauges must exist before bindRuleGroup looks them up by tag.
     */
    override fun refresh() {
        inflateGauges(presentable)
        bindRuleGroup(viewBinding, presentable)
    }

    override fun refresh(item: BaaCardGroupPresentable) {
        this.presentable = item
        refresh()
    }

    /**
     * This init block sits after the property initializers, so viewBinding and presentable are
     * already set when the first refresh runs. If it were moved above them, the refresh would run
     * on uninitialized properties.
     */
    init {
        refresh(this.presentable)
    }

    companion object
}
