/*
 * Creates and holds one shared repository, one string provider and one instance of each mapper the
 * feature uses, all built from a single Context. Most mappers get the injector itself, which gives
 * them access to its other properties. Properties are set in declaration order, so a mapper that
 * reads another property while it is being constructed sees null for any property declared after
 * it.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.CardGroupMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.ChartTypeToButtonTextMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.DataNotReportingTitleMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToChartMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToColorMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToDisplayValueMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToInsightDetailMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToLegendMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToMetricNameMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToRulePresentableMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.RuleCardToUpdatedAtMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.StringToThresholdsMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper.StringToTimeThresholdsMapper
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupPresentableRepository
import com.lorvirio.alarmmobile.android.util.AndroidStringResourcesProvider
import com.lorvirio.alarmmobile.android.util.StringResourcesProvider

class BaaInjector(context: Context) {
    /**
     * Declared first, so it is set before any mapper that takes this injector is built.
     */
    val repository = BaaCardGroupPresentableRepository()

    /**
     * Declared before every mapper that takes this injector, so it is already set if one reads it
     * during construction.
     */
    val stringsProvider: StringResourcesProvider = AndroidStringResourcesProvider(context)
    val cardGroupMapper = CardGroupMapper(this)
    val ruleMapper = RuleCardToRulePresentableMapper(this)
    /**
     * This mapper, like thresholdValuesMapper, displayValueMapper and buttonTextMapper, takes no
     * arguments and does not depend on the injector.
     */
    val colorMapper = RuleCardToColorMapper()
    val thresholdValuesMapper = StringToThresholdsMapper()
    /**
     * Despite the listener-style name, it holds the time-thresholds mapper, built with this
     * injector.
     */
    val thresholdTimelineValueSelectedListener = StringToTimeThresholdsMapper(this)
    val legendMapper = RuleCardToLegendMapper(this)
    val insightMapper = RuleCardToInsightDetailMapper(this)
    val dataNotReportingTitleMapper = DataNotReportingTitleMapper(this)
    val metricNameMapper = RuleCardToMetricNameMapper(this)
    val displayValueMapper = RuleCardToDisplayValueMapper()
    val chartMapper = RuleCardToChartMapper(this)
    val updatedAtMapper = RuleCardToUpdatedAtMapper(this)
    val buttonTextMapper = ChartTypeToButtonTextMapper()
}
