/*
 * Turns a card group into a renderable group based on its card count. One card becomes a
 * SingleCard, two or more become a CardPair built from only the first two cards, and an empty
 * group yields null. Each card passes through injector.cardFactory. For a pair, both cards' chart
 * types are resolved with AnalyticsMetric.fromValue and handed together to
 * injector.actionTextMapper, and the returned pair of string keys is resolved through
 * injector.contextProvider into per-card action text.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.overlay2.AnalyticsMetric
import app.chart.CardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import app.util3.Transformer

/**
 * Maps a BaaCardGroup to a CardGroup.
 */
class CardGroupHeaderMapper(private val injector: DashboardModule) : Transformer<BaaCardGroup, CardGroup?> {
    override fun invoke(inputModel: BaaCardGroup): CardGroup? {
        // Get the cards for the group.
        val cards = inputModel.cards

        // Determine what to render for the group.
        return when {
            cards.size == 1 -> CardGroup.SingleCard(
                rule = injector.cardFactory(cards.first()),
                identifier = BaaCardGroupIdentifier(
                    id = inputModel.id,
                    isGroup = inputModel.isGroup
                ),
            )
            // Cards past the second are dropped, so with three cards the card at index 2 never
            // reaches the result.
            cards.size >= 2 -> {
                val firstCard = cards.first()
                val secondCard = cards[1]
                val firstChartType = AnalyticsMetric.fromValue(firstCard.chartType)
                val secondChartType = AnalyticsMetric.fromValue(secondCard.chartType)

                // The first key of the returned pair becomes the first card's action text and the
                // second key becomes the second card's, so the order the mapper returns decides
                // which text lands on which card.
                val (firstDescriptionKey, secondDescriptionKey) = injector.actionTextMapper(firstChartType to secondChartType)
                val firstDescription = injector.contextProvider.getString(firstDescriptionKey)
                val secondDescription = injector.contextProvider.getString(secondDescriptionKey)

                CardGroup.CardPair(
                    firstRule = injector.cardFactory(firstCard),
                    firstRuleActionText = firstDescription,
                    secondRule = injector.cardFactory(secondCard),
                    secondRuleActionText = secondDescription,
                    identifier = BaaCardGroupIdentifier(
                        id = inputModel.id,
                        isGroup = inputModel.isGroup
                    ),
                )
            }
            else -> null
        }
    }
}
