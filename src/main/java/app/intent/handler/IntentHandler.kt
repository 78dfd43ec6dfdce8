package app.intent.handler

import android.content.Intent

/**
 * Interface used to support intents.
 */
interface IntentHandler {

    /**
     * Called when an intent is received.
     */
    fun handleIntent2(intent: Intent)
}
