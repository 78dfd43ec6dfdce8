package app.session

import android.content.Context
import app.core2.SettingsStore

/**
 * Base class used to restore old session properties for the device.
 */
abstract class SessionRestorer(
    protected val context: Context,
    private val failureListener: SessionRestorationFailureListener,
    protected val sessionInfoAdapter: SettingsStore
) {

    /**
     * Checks if an operation is able to be restored. Will call onRestore()
     */
    open fun restore() {
        // When nothing is restorable, no listener callback fires at all.
        if (!canRestore()) {
            return
        }
        try {
            failureListener.onRestoreStart()

            onRestore()

            failureListener.onRestoreComplete()
        } catch (ex: Exception) {
            // An exception from the start callback, from onRestore or from the complete callback
            // lands here. The store is cleared before the failure is reported, and
            // onRestoreComplete is skipped.
            sessionInfoAdapter.clear()
            failureListener.onRestoreFailed(ex)
        }
    }

    /**
     * Performs the actual data restoration.
     */
    protected abstract fun onRestore()

    /**
     * Returns whether a restore operation can be performed.
     *
     * @return whether a restore operation can be performed.
     */
    protected abstract fun canRestore(): Boolean
}
