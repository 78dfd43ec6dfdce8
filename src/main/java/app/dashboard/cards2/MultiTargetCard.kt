/*
 * Reports three handled request types by canonical class name: the reader poll, the intercom
 * open/close request and the base intercom request.
 */
package app.dashboard.cards2

import alarm.card.BaseCard
import telrevo.request.ReaderPollType
import intercom.BaseIntercomRequest
import intercom.OpenCloseIntercomRequest

class MultiTargetCard :
    BaseCard() {
override fun getHandledRequests(): Set<String> = targetCards

private val targetCards: Set<String> = setOf(
    ReaderPollType::class.java.canonicalName,
    OpenCloseIntercomRequest::class.java.canonicalName,
    BaseIntercomRequest::class.java.canonicalName
)
}
