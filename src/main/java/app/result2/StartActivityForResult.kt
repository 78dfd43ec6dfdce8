package app.result2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] to start an Activity that returns an [ActivityResult] which
 * contains both a result code and a possibly null [Intent].
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    companion object {
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is launched exactly as given; nothing is added.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is passed through unchecked, so callers must test it themselves.
        return ActivityResult(resultCode, intent)
    }
}
