/*
 * Packs a set of optional identifiers into an Intent that starts VelnoDexActivity from the given
 * context.
 */
package app.screens

import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity

class VelnoDexIntentBuilder(
    private val callingActivity: Context,
    private val deviceId: Int?,
    private val eventSource: String?,
    private val liveVideoDevice: Int?,
    private val intercomCallId: String?,
    private val accessReaderId: Long?,
) {
    /**
     * Each extra is written even when its value is null, so a null argument leaves its key present
     * with a null value instead of omitting the key. Callers decide which of the ids matter by
     * which they pass as non-null.
     */
    fun buildIntent(): Intent {
        val intent = Intent(callingActivity, VelnoDexActivity::class.java)
        intent.putExtra("DEVICE_ID", deviceId)
        intent.putExtra("EVENT_SOURCE", eventSource)
        intent.putExtra("LIVE_VIDEO_DEVICE", liveVideoDevice)
        intent.putExtra("EXTRA_CALL_GUID", intercomCallId)
        intent.putExtra("EXTRA_ACCESS_READER_ID", accessReaderId)
        return intent
    }
}
