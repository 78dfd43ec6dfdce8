package app.dashboard.cards2

import alarm.card.BaseCard

/** Minimal card implementation that handles no card requests. */
class EmptyTargetsCard :
    BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

/**
 * Stays empty, so this card claims no request type at all.
 */
private val targetCards: Set<String> = HashSet()
}
