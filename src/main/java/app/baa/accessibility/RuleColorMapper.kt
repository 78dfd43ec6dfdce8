/*
 * Chooses the value color for a rule card. A threshold card whose deviation type parses as
 * ABOVE_NORMAL gets red, and any card with isDataReportingNone false gets red. Other cards take a
 * color keyed by chartType from the injector's cardPreferences.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.overlay2.RuleLevel
import app.res.ColorRes
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/** Returns the display color for a BaaRuleCard based on metric type and deviation level. */
class RuleColorMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, Int> {

    override fun invoke(inputModel: BaaRuleCard): Int {
        // This uses isNullOrEmpty rather than isNullOrBlank, so a whitespace-only thresholds
        // string still counts as present here.
        return if (!inputModel.thresholds.isNullOrEmpty() &&
            RuleLevel.fromString(inputModel.deviationType) == RuleLevel.ABOVE_NORMAL
        ) {
            ColorRes.adc_accent_red
        } else if (inputModel.isDataReportingNone) {
            injector.cardPreferences(inputModel.chartType)
        } else {
            ColorRes.adc_accent_red
        }
    }
}
