/*
 * Assembles the summary model for one rule card. The title and camera id come straight from the
 * card. Insight text, chart, legend and update time come from four injector functions, each
 * invoked once per call in the order the arguments are written. It keeps no state between calls.
 */
package app.baa.accessibility

import app.chart.BaaRulePresentable
import app.dashboard3.DashboardModule
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/**
 * Retrieves the summarized details for BAA rule items.
 */
class RuleSummaryMapper(private val injector: DashboardModule) :
    Transformer<BaaRuleCard, BaaRulePresentable> {

    override fun invoke(inputModel: BaaRuleCard): BaaRulePresentable {
        return BaaRulePresentable(
            insightDetail = injector.cardReporter.invoke(inputModel),
            ruleName = inputModel.title,
            chart = injector.cardVisibilityTracker.invoke(inputModel),
            legend = injector.cardLoader.invoke(inputModel),
            updatedAt = injector.cardOverlayProvider.invoke(inputModel),
            cameraId = inputModel.cameraId,
        )
    }
}
