package qualara

import app.core2.AppHolder

object LoginStatusChecker {
    /**
     * Checks if the user needs to log into the app.
     */
    fun needsLogin(): Boolean {
        val alarmApp = AppHolder().getAppInstance()
        // Either an app that is not ready or one that is locked is enough to require login.
        return !alarmApp.isReady || alarmApp.isLocked()
    }
}
