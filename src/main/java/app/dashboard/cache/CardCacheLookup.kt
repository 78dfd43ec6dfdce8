package app.dashboard.cache

import app.dashboard.card.ToggleDashboardCard

/**
 * The toggle cards of the dashboard's last card build, by toggle key: the card type that the
 * server's card settings name. The dashboard fills it as it builds its cards and clears it before
 * each build.
 */
object CardCacheLookup {
    private val cards = LinkedHashMap<Int, ToggleDashboardCard>()

    fun lookup(cardId: Int): ToggleDashboardCard? = cards[cardId]

    fun put(card: ToggleDashboardCard) {
        cards[card.getToggleKey()] = card
    }

    fun clear() = cards.clear()

    fun isEmpty(): Boolean = cards.isEmpty()
}
