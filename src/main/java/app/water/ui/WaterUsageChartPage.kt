package app.water.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.dialog.DialogDismissListener
import app.resources2.R2.StringResources
import app.ui.contract.ViewBinder
import app.water.WaterUsageModel
import app.water.ui.listener.ChartGestureListener
import app.water.ui.listener.ChartTouchListener
import app.water.ui.listener.ChartValueSelectedListener
import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterUsageChartPageViewImpl

/**
 * A single page of the water usage chart, binding a [WaterUsageModel] to its chart view.
 */
@SuppressLint("ClickableViewAccessibility")
class WaterUsageChartPage(
    dialogDisplayer: DialogDismissListener,
    context: Context,
    presentable: WaterUsageModel,
) : ViewBinder<WaterUsageModel> {
    private val chartView: WaterUsageChartPageViewImpl = WaterUsageChartPageViewImpl(context)
    private val presenter = WaterUsageChartPresenter(
        dialogDisplayer = dialogDisplayer,
        view = chartView,
        presentable = presentable,
    )
    /**
     * Types 0, 10 and 20 map to day, week and year; any other value maps to unknown. This is read
     * once from the constructor model and is not updated by bind.
     */
    val periodLabel: CharSequence =
        chartView.context.getString(
            when (presentable.type) {
                0 -> StringResources.day
                10 -> StringResources.week
                20 -> StringResources.year
                else -> StringResources.unknown
            },
        )

    init {
        with(chartView) {
            // Each listener gets both the view and the presenter.
            setOnTouchListener(ChartTouchListener(this, presenter))
            setOnChartValueSelectedListener(ChartValueSelectedListener(this, presenter))
            setOnChartGestureListener(ChartGestureListener(this, presenter))
        }
    }

    override fun getView(): View = chartView

    override fun bind(item: WaterUsageModel) {
        presenter.setPresentable(item)
    }

    /**
     * Redraws from the current model, restoring default bar colours and the summary.
     */
    override fun release() {
        presenter.renderChart()
    }
}
