/*
 * Keeps one AlarmAppContract shared by every AppHolder instance; reading before setting throws.
 */
package app.core2

class AppHolder {
    fun getAppInstance(): AlarmAppContract {
        return appInstance
    }

    fun setAppInstance(appInstance: AlarmAppContract) {
        AppHolder.appInstance = appInstance
    }

    private companion object {
        private lateinit var appInstance: AlarmAppContract
    }
}
