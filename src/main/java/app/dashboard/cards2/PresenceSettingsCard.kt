/*
 * Opens the presence state settings web view when a result for this card comes back with request
 * code 9 and any result code other than 3. The card claims no requests.
 */
package app.dashboard.cards2

import android.content.Intent
import alarm.card.BaseCard
import alarm.card.CardHost
import app.resources2.StringResources
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment

class PresenceSettingsCard(
    private val delegateHelper: CardHost,
    private val tag: String?
) : BaseCard() {

    companion object {
        private const val PRESENCE_STATE_ACTIVITY_REQUEST_CODE = 9
        private const val PRESENCE_STATE_ACTIVITY_RESULT_NOT_ENABLED = 3
    }

    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }

    override fun onCardResult(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
        if (targetCard != tag) {
            return
        }
        if (requestCode != PRESENCE_STATE_ACTIVITY_REQUEST_CODE) {
            return
        }
        if (resultCode != PRESENCE_STATE_ACTIVITY_RESULT_NOT_ENABLED) {
            // The fragment is built for the PRESENCE_STATE_SETTINGS screen with the status
            // settings title and true, then opened through the host, also with true.
            val eventsFragment = EmberWebViewFragment.newScreenFragmentOfType(ScreenId.PRESENCE_STATE_SETTINGS, StringResources.status_settings, true)
            delegateHelper.openFragment(eventsFragment, true)
        }
    }

    /**
     * The set is empty, so this card claims no requests.
     */
    private val handledClassNames = setOf<String>()
}
