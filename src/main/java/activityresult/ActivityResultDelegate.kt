package activityresult

import android.app.Activity
import android.content.Intent

/**
 * Handles activity results.
 */
interface ActivityResultDelegate {
    /**
     * Called with an activity result forwarded by [ActivityResultDispatcher].
     *
     * @param activity The Activity receiving the result.
     * @param requestCode The start-request code that this result is associated with.
     * @param resultCode The result code returned from the Activity.
     * @param intent The Intent result returned from the Activity.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?)
}
