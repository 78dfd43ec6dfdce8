/*
 * A card whose set of handled requests contains only GetAudioControllersRequest's canonical name.
 */
package config.keep

import alarm.card.BaseCard
import app.audio.request.GetAudioControllersRequest

internal class KeepRulesProvider : BaseCard() {
    private val KEPT_CLASS_NAMES = setOf(GetAudioControllersRequest::class.java.canonicalName)

    override fun getHandledRequests(): Set<String> =
        KEPT_CLASS_NAMES
}
