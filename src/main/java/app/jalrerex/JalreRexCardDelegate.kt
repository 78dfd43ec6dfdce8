package app.jalrerex

import alarm.card.BaseCard
import app.documents.api.DocumentSummaryRequest

class JalreRexCardDelegate : BaseCard() {

    private val jalreRexClassNames = setOf(
        DocumentSummaryRequest::class.java.canonicalName)

    override fun getHandledRequests(): Set<String> {
        return jalreRexClassNames
    }

    override fun flushPending() {
        // The base flush runs first, so the readiness check below sees its result.
        super.flushPending()
        // Resume the card layout while the card is not ready yet
        if (isCardReady().not()) {
            // The safe call makes this a no-op when no layout is attached.
            getCardLayout()?.onCardResumed()
        }
    }
}
