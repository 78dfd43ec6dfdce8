package audiocard

import alarm.card.BaseCard
import app.audio.request.GetAudioControllersRequest

/**
 * The audio card's delegate: it handles the audio controllers request.
 */
class AudioCardDelegate : BaseCard() {

    private val supportedCards = setOf<String>(GetAudioControllersRequest::class.java.canonicalName)

    override fun getHandledRequests(): Set<String> {
        return supportedCards
    }
}
