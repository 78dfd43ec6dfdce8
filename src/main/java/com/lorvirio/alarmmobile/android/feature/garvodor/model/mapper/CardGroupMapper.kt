/*
 * Turns a card group into a presentable. One card becomes a single card view, two or more become a
 * pair built from the first two cards, and an empty group yields null. Each card goes through the
 * injector's rule mapper, and the button labels are resource ids from the button text mapper,
 * resolved to strings.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupPresentable

class CardGroupMapper(
    private val injector: BaaInjector
) : Functor<BaaCardGroup, BaaCardGroupPresentable?> {

    override fun invoke(inputModel: BaaCardGroup): BaaCardGroupPresentable? =
        when {
            // Each card is cast to a rule card, so a card of another type throws a
            // ClassCastException here.
            inputModel.cards.size == 1 ->
                BaaCardGroupPresentable.SingleCard(injector.ruleMapper(inputModel.cards[0] as BaaRuleCard))
            // Cards after index 1 are ignored. fromInt gives null for an unknown chart code, and
            // that null is passed on to the button text mapper.
            inputModel.cards.size >= 2 -> {
                val firstCard = inputModel.cards[0] as BaaRuleCard
                val secondCard = inputModel.cards[1] as BaaRuleCard
                val firstCardType = BaaRuleChartType.fromInt(firstCard.chartType)
                val secondCardType = BaaRuleChartType.fromInt(secondCard.chartType)

                // Each card's button is labelled after the other card's chart type
                BaaCardGroupPresentable.CardPair(
                    firstRule = injector.ruleMapper(firstCard),
                    firstRuleButton = injector.stringsProvider.getString(injector.buttonTextMapper(secondCardType)),
                    secondRule = injector.ruleMapper(secondCard),
                    secondRuleButton = injector.stringsProvider.getString(injector.buttonTextMapper(firstCardType))
                )
            }
            else -> null
        }
}
