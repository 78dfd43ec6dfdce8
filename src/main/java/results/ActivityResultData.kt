package results

import android.content.Intent

/**
 * A result that reached the chatbot screen, with the negative feedback sheet's extras read from it.
 */
class ActivityResultData(val intent: Intent?) {
    val messageId: Int get() = intent?.getIntExtra("MESSAGE_ID", 0) ?: 0
    val interactionIds: List<String> get() = intent?.getStringArrayListExtra("INTERACTION_ID_LIST").orEmpty()
    val feedbackMessage: String get() = intent?.getStringExtra("FEEDBACK_MESSAGE").orEmpty()
    val isHelpful: Boolean get() = intent?.getBooleanExtra("IS_HELPFUL", true) ?: true
    val isAccurate: Boolean get() = intent?.getBooleanExtra("IS_ACCURATE", true) ?: true
}
