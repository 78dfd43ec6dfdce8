/*
 * Handles no requests; getHandledRequests always returns an empty set.
 */
package app.dashboard.cards2

import alarm.card.BaseCard

class InertCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = emptySet()
}
