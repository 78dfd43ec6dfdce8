package app.result2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] to start an [IntentSenderRequest] that returns an
 * [ActivityResult] which contains both a result code and a possibly null [Intent].
 */
 class StartIntentSenderForResult :
        ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(
        context: Context,
        input: IntentSenderRequest
    ): Intent {
        // The request travels as an extra under this action; the intent names no component, so
        // whatever launches it must read that extra.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is not checked here; a cancelled send still yields an ActivityResult.
        return ActivityResult(resultCode, intent)
    }

    companion object {
    }
}
