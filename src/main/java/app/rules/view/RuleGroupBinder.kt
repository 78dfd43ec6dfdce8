/*
 * Shows one or two rules in a card: a switcher view holds one gauge per rule, tagged "gauge1" and
 * "gauge2", next to the visible rule's details, legend and camera button. render first rebuilds
 * the switcher's children to match each rule's chart type, then fills the gauges and the visible
 * rule's details. Gauges are found again by tag, so the tags set in addGaugeView and those looked
 * up in bindGauge and animateGauge must match. For a pair, the toggle button and switchView both
 * change the switcher's displayedChild and rebind the details. The toggle also reports the new
 * index through onViewSwitched.
 */
package app.rules.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.chart.BaaLegendPresentable
import app.chart.BaaRulePresentable
import app.chart.CardGroup
import app.chart.Chart2 as Chart
import app.chart.ValuePresentable
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.binding2.GarvoDorBinding
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity
import com.lorvirio.alarmmobile.android.view.gauge.ThresholdGaugeDisplay
import com.lorvirio.alarmmobile.android.view.gauge.ValueAnimatable
import com.lorvirio.alarmmobile.android.view.gauge.ValueGaugeDisplay

/**
 * Binds a rule group to the gauge and rule detail views.
 * @param shouldHaveViewToggle - pass false when there is no view toggle switch.
 */
internal class RuleGroupBinder(
    viewBinding: GarvoDorBinding,
    private val context: Context,
    private val onViewSwitched: ((viewIndexToBeDisplayed: Int) -> Unit) = { },
    private val shouldHaveViewToggle: Boolean = true,
) {
    private val binding = viewBinding

    // Does nothing if no child has the tag, if the view cannot animate, or if the value is null,
    // so the gauge keeps whatever value it was last given.
    private fun animateGauge(tag: String, valueToAnimate: Int?) {
        val gaugeView = binding.gaugeSwitcher.findViewWithTag<View>(tag)

        if (gaugeView is ValueAnimatable && valueToAnimate != null) {
            gaugeView.animateValue(valueToAnimate.toFloat())
        }
    }

    private fun bindLegend(viewBinding: GarvoDorBinding, legendPresentable: BaaLegendPresentable?) {
        // A missing legend hides the whole container, so a legend from a previously bound rule
        // does not stay on screen.
        if (legendPresentable == null) {
            viewBinding.legendContainer.isVisible = false
            return
        }

        viewBinding.legendTitle.text = legendPresentable.title
        viewBinding.legendIcon.setImageResource(legendPresentable.icon)
        viewBinding.legendContainer.isVisible = true
    }

    // Dispatches on both the view class and the chart class. addGaugeView picks the view class
    // from the chart class, so a mismatch only happens if the rule's chart type differs from the
    // one the views were built from. In that case the mismatch is only logged and the gauge keeps
    // the fill color set at creation.
    private fun bindGauge(viewBinding: GarvoDorBinding, rule: BaaRulePresentable, tag: String) {
        val gaugeView = viewBinding.gaugeSwitcher.findViewWithTag<View>(tag)

        when {
            gaugeView is ValueGaugeDisplay -> {
                when (val chartPresentable = rule.chart) {
                    is Chart.AverageChart -> bindValueGauge(gaugeView, chartPresentable)
                    is Chart.ThresholdsChart -> Logger2.logDebug("gauge view [${tag}] was ValueGaugeDisplay but model was ThresholdsChart")
                }
            }
            gaugeView is ThresholdGaugeDisplay -> {
                val chartPresentable = rule.chart

                when (chartPresentable) {
                    is Chart.AverageChart -> Logger2.logDebug("gauge view [${tag}] was ThresholdGaugeDisplay but model was AverageChart")
                    is Chart.ThresholdsChart -> bindThresholdGauge(
                        gaugeView,
                        chartPresentable
                    )
                }
            }
            else -> Logger2.logDebug("Unknown view with $tag tag: $gaugeView")
        }
    }

    private fun bindRuleDetails(viewBinding: GarvoDorBinding, rulePresentable: BaaRulePresentable) {
        with(viewBinding) {
            // A null timestamp hides the field and also clears its text.
            ruleTimestamp.isVisible = rulePresentable.updatedAt != null
            ruleTimestamp.text = rulePresentable.updatedAt.orEmpty()
            ruleName.text = rulePresentable.ruleName
            ruleInsight.text = rulePresentable.insightDetail
            // Falls back to red when the chart has no color. The text color is resolved through
            // context.getColor, so chartColor is expected to be a color resource id here.
            val color = rulePresentable.chart.chartColor ?: ColorRes.adc_accent_red
            ruleInsight.setTextColor(context.getColor(color))
        }

        bindLegend(viewBinding, rulePresentable.legend)

        // The listener is replaced on every bind, so the button always opens the camera of the
        // rule whose details are shown.
        viewBinding.viewCameraButton.setOnClickListener(cameraClickListener(rulePresentable.cameraId))
        viewBinding.viewCameraButton.contentDescription = context.getString(StringResources.view_live_video_button)
    }

    private fun bindRuleGroup(
        viewBinding: GarvoDorBinding,
        ruleGroupPresentable: CardGroup,
        viewIndexToBeDisplayed: Int,
    ) {
        when (ruleGroupPresentable) {
            is CardGroup.CardPair -> {
                bindGauge(viewBinding, ruleGroupPresentable.firstRule, "gauge1")
                bindGauge(viewBinding, ruleGroupPresentable.secondRule, "gauge2")

                // Index 0 selects the first rule; any other index, not just 1, shows the second
                // rule's details.
                if (viewIndexToBeDisplayed == 0) {
                    bindRuleDetails(viewBinding, ruleGroupPresentable.firstRule)
                } else {
                    bindRuleDetails(viewBinding, ruleGroupPresentable.secondRule)
                }
            }
            is CardGroup.SingleCard -> {
                // A single card only ever has the "gauge1" child.
                bindGauge(viewBinding, ruleGroupPresentable.rule, "gauge1")
                bindRuleDetails(viewBinding, ruleGroupPresentable.rule)
            }
        }
    }

    private fun bindThresholdGauge(thresholdGauge: ThresholdGaugeDisplay, chartPresentable: Chart.ThresholdsChart) {
        thresholdGauge.setMaxValue(chartPresentable.maxValue.toFloat())

        // Thresholds, their visibility and their labels are only set when thresholds is non-null.
        chartPresentable.thresholds?.map { it.toFloat() }?.let { thresholds ->
            thresholdGauge.setThresholdValues(thresholds)
            thresholdGauge.setShowThresholds(true)
            thresholdGauge.setShowThresholdsLabels(true)

            chartPresentable.thresholdsLabels?.takeIf { it.isNotEmpty() }?.let { labels ->
                val maxIndex = labels.size - 1

                fun formatThresholdLabel(bodyId: Int, value: Float): String {
                    // Out-of-range ids reuse the nearest label. With 3 labels, bodyId 5 gives
                    // labels[2] and -1 gives labels[0]. An empty list sets no formatter.
                    val index = bodyId.coerceIn(0, maxIndex)
                    return labels[index]
                }

                // The formatter receives a label index and a value, and ignores the value.
                thresholdGauge.setLabelsFormatter(::formatThresholdLabel)
            }
        }

        chartPresentable.chartColor?.let { chartColor ->
            thresholdGauge.setFillColor(chartColor)
        }

        // A rule that is not reporting shows an icon and subtitle; otherwise the icon is hidden
        // and the value text is shown as title and subtitle.
        when (val presentable = chartPresentable.valuePresentable) {
            is ValuePresentable.DataNotReporting -> {
                thresholdGauge.setIconVisible(true)
                thresholdGauge.setIcon(presentable.icon)
                thresholdGauge.setIconColor(presentable.iconTintColor)
                thresholdGauge.setSubtitle(presentable.subtitle)
                thresholdGauge.setSubtitleColor(thresholdGauge.context.getColor(presentable.subtitleColor))
                thresholdGauge.contentDescription = chartPresentable.chartAccessibilityDescription
            }
            is ValuePresentable.DisplayValue -> {
                thresholdGauge.setIconVisible(false)
                thresholdGauge.setTitle(presentable.title)
                thresholdGauge.setSubtitle(presentable.displayValue)
                thresholdGauge.setTitleColor(thresholdGauge.context.getColor(presentable.valueColor))
                thresholdGauge.contentDescription = chartPresentable.chartAccessibilityDescription
            }
        }

        // With maxValue 100, a currentValue of 130 is drawn as 100 and a null currentValue as 0.
        // Only the upper bound is applied, so a negative value is passed through unchanged.
        val gaugeMaxValue = chartPresentable.maxValue
        // The displayed value never exceeds the gauge's maximum
        val value = (chartPresentable.currentValue?.toFloat() ?: 0f).coerceAtMost(gaugeMaxValue.toFloat())

        thresholdGauge.setupGauge(
            minValue = 0f,
            maxValue = gaugeMaxValue.toFloat(),
            currentValue = value
        )
    }

    private fun bindValueGauge(valueGauge: ValueGaugeDisplay, chartPresentable: Chart.AverageChart) {
        valueGauge.setMaxValue(chartPresentable.maxValue.toFloat())

        chartPresentable.averageValue?.let { averageValue ->
            valueGauge.setMarkerValue(averageValue.toFloat())
            valueGauge.setMarkersVisible(true)
        }

        chartPresentable.chartColor?.let { chartColor ->
            valueGauge.setFillColor(chartColor)
        }

        when (val presentable = chartPresentable.valuePresentable) {
            is ValuePresentable.DataNotReporting -> {
                valueGauge.setIconVisible(true)
                valueGauge.setIcon(presentable.icon)
                valueGauge.setIconColor(presentable.iconTintColor)
                valueGauge.setSubtitle(presentable.subtitle)
                valueGauge.setSubtitleColor(valueGauge.context.getColor(presentable.subtitleColor))
                // When data is not reporting, the gauge is reset to a 0..100 range at 0. This
                // range replaces the max set at the top of the method.
                valueGauge.setupGauge(minValue = 0f, maxValue = 100f, currentValue = 0f)
                valueGauge.contentDescription = chartPresentable.chartAccessibilityDescription
            }
            is ValuePresentable.DisplayValue -> {
                // A null value draws as 0. Unlike the threshold gauge, the value is not capped at
                // maxValue.
                val value = chartPresentable.currentValue?.toFloat() ?: 0f

                valueGauge.setIconVisible(false)
                valueGauge.setupGauge(minValue = 0f, maxValue = chartPresentable.maxValue.toFloat(), currentValue = value)
                valueGauge.setTitle(presentable.title)
                valueGauge.setSubtitle(presentable.displayValue)
                valueGauge.setTitleColor(valueGauge.context.getColor(presentable.valueColor))
                valueGauge.contentDescription = chartPresentable.chartAccessibilityDescription
            }
        }
    }

    // Returns a lambda with a View parameter, so it can be passed directly as a click listener. It
    // opens the fullscreen live view for this camera id only, with doorbell cameras excluded.
    private fun cameraClickListener(cameraID: Int) = { _: View ->
        context.startActivity(
            LandscapeFullscreenActivity.createIntent(
                context,
                LandscapeFullscreenActivity.FullscreenLiveCameraFactory(),
                bundleOf(
                    "EXTRA_DEVICE_ID" to cameraID,
                    "LIMIT_TO_ONE_CAMERA" to true,
                    "EXTRA_INCLUDE_DOORBELL_CAMS" to false
                ),
                true,
                false
            )
        )
    }

    // Creates the gauge class that bindGauge expects for this chart type, centered in the
    // switcher, with blue as the fallback fill color.
    private fun addGaugeView(rule: BaaRulePresentable, tag: String) {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        val chartColor = rule.chart.chartColor ?: ColorResources.adc_accent_blue
        val gaugeView = when (rule.chart) {
            is Chart.ThresholdsChart -> ThresholdGaugeDisplay(context).apply {
                setFillColor(chartColor)
            }
            is Chart.AverageChart -> ValueGaugeDisplay(context).apply {
                setFillColor(chartColor)
            }
        }

        gaugeView.apply {
            // The tag is the only link between this view and the later lookups in bindGauge and
            // animateGauge.
            this.tag = tag
            this.layoutParams = layoutParams
            isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        binding.gaugeSwitcher.addView(gaugeView)
    }

    private fun showRuleGroup(ruleGroupPresentable: CardGroup, viewIndexToBeDisplayed: Int) {
        // Clearing first stops repeated render calls from piling up gauges. It also keeps the two
        // children at indices 0 and 1.
        binding.gaugeSwitcher.removeAllViews()

        when (ruleGroupPresentable) {
            is CardGroup.CardPair -> {
                addGaugeView(ruleGroupPresentable.firstRule, "gauge1")
                addGaugeView(ruleGroupPresentable.secondRule, "gauge2")
                // Set after both children are added. The index is used as a child position, so it
                // should be 0 or 1.
                binding.gaugeSwitcher.displayedChild = viewIndexToBeDisplayed

                // Without a toggle the button is hidden, so the pair can only be switched through
                // switchView.
                if (shouldHaveViewToggle) bindViewToggle(ruleGroupPresentable) else
                    binding.baaCardButton.isVisible = false
            }
            is CardGroup.SingleCard -> {
                // The button is hidden so that a toggle left over from an earlier pair does not
                // stay visible.
                binding.baaCardButton.isVisible = false
                addGaugeView(ruleGroupPresentable.rule, "gauge1")
            }
        }
    }

    private fun bindViewToggle(cardPair: CardGroup.CardPair) {
        binding.baaCardButton.isVisible = true
        // Reads displayedChild, so it must run after showRuleGroup has set it. At index 0 the
        // button shows the first rule's action text.
        binding.baaCardButton.text = if (binding.gaugeSwitcher.displayedChild == 0) {
            cardPair.firstRuleActionText
        } else {
            cardPair.secondRuleActionText
        }

        val onToggleClicked = onToggleClicked(binding, cardPair)
        // The listener is rebuilt on each render, so it always refers to the pair that was
        // rendered last.
        binding.baaCardButton.setOnClickListener { onToggleClicked() }
    }

    // Returns a lambda that flips between children 0 and 1. Any index other than 0 switches back
    // to 0. onViewSwitched receives the index that is shown after the flip, e.g. 1 after leaving
    // child 0.
    private fun onToggleClicked(
        viewBinding: GarvoDorBinding,
        cardPair: CardGroup.CardPair,
    ) = {
        if (viewBinding.gaugeSwitcher.displayedChild == 0) {
            viewBinding.gaugeSwitcher.displayedChild = 1
            viewBinding.baaCardButton.text = cardPair.secondRuleActionText
            bindRuleDetails(viewBinding, cardPair.secondRule)
        } else {
            viewBinding.gaugeSwitcher.displayedChild = 0
            viewBinding.baaCardButton.text = cardPair.firstRuleActionText
            bindRuleDetails(viewBinding, cardPair.firstRule)
        }
        onViewSwitched(viewBinding.gaugeSwitcher.displayedChild)
    }

    /** Bind rule group to view. If no [viewIndexToBeDisplayed] passed, show first view. */
    fun render(ruleGroupPresentable: CardGroup, viewIndexToBeDisplayed: Int = 0) {
        // Must run before bindRuleGroup, which looks up the gauges it creates by tag.
        showRuleGroup(ruleGroupPresentable, viewIndexToBeDisplayed)
        bindRuleGroup(binding, ruleGroupPresentable, viewIndexToBeDisplayed)
    }

    /**
     * When "switching" views in a card pair, update rule info with new data,
     * show matching view in gauge and animate its value.
     */
    fun switchView(cardPair: CardGroup.CardPair, viewIndexToBeDisplayed: Int) {
        // Does not rebuild the gauges, so it relies on an earlier render of a pair having created
        // "gauge1" and "gauge2". The button text is left unchanged here.
        binding.gaugeSwitcher.displayedChild = viewIndexToBeDisplayed
        // Index 0 selects the first rule; any other index selects the second rule and animates
        // "gauge2".
        if (viewIndexToBeDisplayed == 0) {
            bindRuleDetails(binding, cardPair.firstRule)
            animateGauge("gauge1", cardPair.firstRule.chart.currentValue)
        } else {
            bindRuleDetails(binding, cardPair.secondRule)
            animateGauge("gauge2", cardPair.secondRule.chart.currentValue)
        }
    }
}
