package orientation

import android.content.pm.ActivityInfo
import app.screen2.ScreenId
import appcore.ActivityLifecycleTracker

/**
 * The orientation locks of the web view screens, by screen id: a screen locks to the orientation
 * it opens in when its [ScreenId] says so (`locksToCurrentOrientation`: ACCESS_CONTROL_PLANS and
 * BLUETOOTH_SETTINGS), as `EmberWebViewFragment.isTitleHidden` reads it.
 */
object OrientationLocks {

    fun shouldLock(urlEnum: Int): Boolean = ScreenId.fromValue(urlEnum).locksToCurrentOrientation

    /**
     * A screen that does not lock leaves the orientation free. One that does locks the screen it
     * opens on (the activity last shown, as the application's lifecycle tracker keeps it) to its
     * current orientation.
     */
    fun applyLock(urlEnum: Int) {
        if (shouldLock(urlEnum)) {
            ActivityLifecycleTracker.resumedActivity?.get()?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }
}
