/*
 * Card that reports no handled requests and overrides no other callbacks.
 */
package app.dashboard.cards2

import alarm.card.BaseCard

class EmptyDashboardCard : BaseCard() {

    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }

    private val handledClassNames = setOf<String>()
}
