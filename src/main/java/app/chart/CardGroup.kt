/*
 * Models a group of either one rule card or two, each with its own action text. Both subclasses
 * override identifier, so it reaches the base class and also counts in data-class equality and
 * copy.
 */
package app.chart

import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier

sealed class CardGroup(open val identifier: BaaCardGroupIdentifier) {

    data class SingleCard(
        val rule: BaaRulePresentable,
        override val identifier: BaaCardGroupIdentifier,
    ) : CardGroup(identifier)

    data class CardPair(
        val firstRule: BaaRulePresentable,
        val firstRuleActionText: String,
        val secondRule: BaaRulePresentable,
        val secondRuleActionText: String,
        override val identifier: BaaCardGroupIdentifier,
    ) : CardGroup(identifier)

}
