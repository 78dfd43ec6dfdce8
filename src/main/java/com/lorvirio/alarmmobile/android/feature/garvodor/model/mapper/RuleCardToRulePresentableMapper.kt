/*
 * Assembles a rule card's presentable from the injector's insight, chart, legend and updated-at
 * mappers. The constructor arguments are positional, so their order must match
 * BaaRulePresentable's parameters.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaRulePresentable

class RuleCardToRulePresentableMapper(private val injector: BaaInjector) {

    operator fun invoke(inputModel: BaaRuleCard): BaaRulePresentable = with(injector) {

        BaaRulePresentable(
            insightMapper.invoke(inputModel),
            inputModel.title,
            chartMapper.invoke(inputModel),
            legendMapper.invoke(inputModel),
            updatedAtMapper.invoke(inputModel),
            inputModel.cameraId.toString()
        )
    }
}
