package app.session

import android.annotation.SuppressLint
import android.provider.Settings
import app.core2.AlarmAppContract
import app.core2.SettingsStore
import app.storage2.LivePlayerHolder
import app.util4.DeviceInfo

/**
 * Restores the device's Android ID and stored session info.
 */
class AlarmSessionRestorer constructor(
    private val alarmApplication: AlarmAppContract,
    sessionRestorationFailureListener: SessionRestorationFailureListener,
    sessionInfoAdapter: SettingsStore
) : SessionRestorer(alarmApplication.context, sessionRestorationFailureListener, sessionInfoAdapter) {

    /**
     * Fetch session info from storage if it exists
     */
    private val sessionInfo: String?
        get() = LivePlayerHolder.getPlayer().loadSessionToken(
            alarmApplication.sessionToken
        )

    /**
     * Store the device's Android ID
     */
    @SuppressLint("HardwareIds")
    private fun restoreAndroidId() {
        //noinspection HardwareIds
        sessionInfoAdapter.setSummary(
            Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
        )
    }

    /**
     * Assign the session info and remove it from storage if the value exists
     */
    private fun restoreSessionInfo() {
        // Written to the store before removal, so if setTitle throws, the stored value survives
        // for the next attempt.
        sessionInfo?.let {
            sessionInfoAdapter.setTitle(it)
            LivePlayerHolder.getPlayer().removeToken(alarmApplication.sessionToken)
        }
    }

    /**
     * Returns true if no Android ID is stored yet, the device is a Fire TV and session info is available.
     *
     * @return True if the session info can be restored, false otherwise.
     */
    private fun canRestoreFromSessionInfo(): Boolean {
        // Check for stored value of the unencrypted Android ID
        // Only restore data if we're on Fire TV
        return (sessionInfoAdapter.getLabel().isNullOrEmpty() && DeviceInfo.isFireTv(context)
            && !sessionInfo.isNullOrEmpty())
    }

    /**
     * Returns true if the session info was fetched from storage
     */
    private fun hasFetchedSessionInfo(): Boolean {
        // Storage is read afresh on each access. Once restoreSessionInfo removes the value, this
        // returns false.
        val currentSessionInfo = sessionInfo
        return !(currentSessionInfo == null || currentSessionInfo.isEmpty())
    }

    /**
     * Execute the restore operations
     */
    override fun onRestore() {
        // The Android ID is written first. A failure there leaves the stored session info in
        // place.
        restoreAndroidId()
        restoreSessionInfo()
    }

    /**
     * Determine if settings are available for restoration
     */
    override fun canRestore(): Boolean {
        // Both checks require non-empty stored session info. Once restoreSessionInfo removes it,
        // restore() does nothing.
        return canRestoreFromSessionInfo() || hasFetchedSessionInfo()
    }
}
