/*
 * Models a card group as either one rule card or a pair of rule cards, each pair member carrying
 * its own button label.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.ui

sealed class BaaCardGroupPresentable {
    data class SingleCard(val rule: BaaRulePresentable) : BaaCardGroupPresentable()

    data class CardPair(
        val firstRule: BaaRulePresentable,
        val firstRuleButton: String,
        val secondRule: BaaRulePresentable,
        val secondRuleButton: String,
    ) : BaaCardGroupPresentable()
}
