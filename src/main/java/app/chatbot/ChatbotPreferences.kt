/*
 * Persists a per-customer on/off flag for the chatbot in a private shared-preferences file,
 * reading and writing through the inherited getBoolean and putBoolean.
 */
package app.chatbot

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.prefs3.SharedPreferencesStore

@StabilityInferred(parameters = 0)
class ChatbotPreferences(context: Context, customerId: Int) : SharedPreferencesStore(context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)) {
    /**
     * The customer id is appended with no separator, so customer 42 uses the key
     * "CHATBOT_ENABLED42"; each customer id gets its own key in the same file.
     */
    private val enabledKey = "$ENABLED$customerId"

    /**
     * Reads pass false as the default, so a customer whose flag was never written gets false.
     */
    var isChatbotEnabled: Boolean
        get() = getBoolean(enabledKey, false)
        set(isEnabled) = putBoolean(enabledKey, isEnabled)

    companion object {
        private const val SHARED_PREFERENCES_NAME = "CHATBOT_SHARED_PREFERENCES"
        private const val ENABLED = "CHATBOT_ENABLED"
    }
}
