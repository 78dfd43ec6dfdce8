package orientation

import app.screen2.ScreenId

/**
 * The orientation locks of the web view screens, by screen id: a screen locks to the orientation
 * it opens in when its [ScreenId] says so (`locksToCurrentOrientation`: ACCESS_CONTROL_PLANS and
 * BLUETOOTH_SETTINGS), as `EmberWebViewFragment.isTitleHidden` reads it.
 */
object OrientationLocks {

    fun shouldLock(urlEnum: Int): Boolean = ScreenId.fromValue(urlEnum).locksToCurrentOrientation

    /**
     * A screen that does not lock leaves the orientation free. For one that does, what the lock is
     * applied to is given by no file (only the screen id is handed in).
     */
    fun applyLock(urlEnum: Int) {
        if (shouldLock(urlEnum)) {
            throw UnsupportedOperationException("what OrientationLocks.applyLock locks is not given by any file")
        }
    }
}
