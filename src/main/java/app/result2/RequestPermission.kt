/*
 * Requests one permission by passing a one-element array to the AndroidX multiple-permissions
 * contract to build the intent. It then reads a granted flag from the returned grant results.
 */
package app.result2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import compat.ContextColors

/**
 * An [ActivityResultContract] to request a permission.
 *
 * A permission that is already granted is reported through [getSynchronousResult].
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        return if (ContextColors.checkPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Cancelled results and results with no data count as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // With one permission requested the array holds a single entry, so true means that
        // permission was granted; an empty array gives false.
        return grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
