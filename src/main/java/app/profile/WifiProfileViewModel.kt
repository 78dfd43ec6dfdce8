/*
 * Turns one WifiProfile into read-only display values for a profile row. The constructor copies
 * every field from the profile and its status once, so the getters return that snapshot. setPaused
 * writes through to the profile and status but does not recompute the paused flag or the summary.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.presentable.WifiProfile
import app.resources2.DrawableResources
import app.resources2.StringResources
import items.ProfileItem

@StabilityInferred(parameters = 0)
class WifiProfileViewModel(
    private val context: Context, profile: WifiProfile
) {
    private val profile: WifiProfile
    private val status: ProfileItem
    private var pausedCount: Int
    private val profileType: Int
    private var primary: Boolean
    private var paused: Boolean
    private val signalLevel: Int
    private val enabled: Boolean
    private val securityType: Int
    private val name: String?
    private val address: String
    private val description: String
    private val icon: Int
    val thumbnailRes: Int
    private val summary: String

    init {
        this.profile = profile
        status = profile.getDetails().getStatus()
        pausedCount = status.numDevicesPaused
        profileType = profile.profileType
        primary = profile.isPrimary()
        // A primary profile is never reported as paused, even when its status says it is.
        paused = status.isPaused && !primary
        enabled = profile.isEnabled()
        securityType = profile.getSecurityType()
        description = status.profileInitials
        thumbnailRes = DrawableResources.wifi_profile_thumbnail
        signalLevel = profile.getSignalLevel()
        icon = profile.getIcon()
        address = status.profileId
        name = status.getName()
        // Must stay last, because buildSummary reads pausedCount, paused and context, which have
        // to be set first.
        summary = buildSummary()
    }

    fun getName(): String? {
        return name
    }

    fun getAddress(): String {
        return address
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getIcon(): Int {
        return icon
    }

    fun getSignalLevel(): Int {
        return signalLevel
    }

    fun getSecurityType(): Int {
        return securityType
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun getDescription(): String {
        return description
    }

    fun getSummary(): String {
        return summary
    }

    fun isPrimary(): Boolean {
        return primary
    }

    /**
     * Marks the profile changed and updates its status; isPaused and getSummary still return their
     * constructor values.
     */
    fun setPaused(state: Boolean) {
        profile.setChanged(true)
        status.setPaused(state)
    }

    /**
     * Chooses text from the paused state. With pausedCount 3 and not paused, it formats the count
     * string with 3. When the profile is paused, it uses the single paused string whatever the
     * count. With no paused devices and not paused, no string is loaded.
     */
    private fun buildSummary(): String {
        var summary = ""

        // For profiles not paused but have paused devices, the count number's shown
        if (pausedCount != 0 && !paused) {
            summary = context.resources.getString(
                StringResources.iq_router_number_profiles_paused,
                pausedCount
            )
        } else if (paused) {
            summary = context.resources.getString(StringResources.iq_router_profile_paused)
        }

        return summary
    }
}
