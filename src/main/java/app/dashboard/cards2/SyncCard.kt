/*
 * Declares the security poll request as this card's single handled request type.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import security.arming.SecurityPollType

class SyncCard :
	BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(SecurityPollType::class.java.canonicalName)
}
