package com.lorvirio.alarmmobile.android.feature.wifi.ui.view.profiles

import android.content.Context
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.ProfilePresentable

/**
 * What one device profile row shows. A profile whose change is still pending (polling) is not
 * shown as paused; the pause/resume style is the params' resources (WifiStatusResources) entry 2
 * (resume) for a paused profile, 0 (pause) otherwise.
 */
class ProfilePresentableViewAdapter(private val context: Context, private val profile: ProfilePresentable) {
    private val item = profile.profileItem

    val profileId: String get() = item.profileId

    val profileName: String get() = item.name

    val initials: String get() = item.profileInitials

    val initialsCircleColor: Int = R.drawable.wifi_profile_thumbnail

    val isPolling: Boolean get() = profile.isPolling

    val isPaused: Boolean get() = item.isPaused && !isPolling

    val isEnabled: Boolean get() = profile.params.isClickable

    private val style get() = profile.params.resources?.get(if (isPaused) 2 else 0)

    val pauseIcon: Int get() = style?.icon ?: 0

    val pauseIconColor: Int get() = style?.color ?: 0

    val numPausedColor: Int get() = style?.colorText ?: 0

    /** Empty unless the profile or some of its devices are paused. */
    val numPausedText: String
        get() = when {
            isPaused -> context.getString(R.string.iq_router_profile_paused)
            item.numDevicesPaused != 0 -> context.getString(R.string.iq_router_number_profiles_paused, item.numDevicesPaused)
            else -> ""
        }

    /** The change is pending until a fresh profile list replaces this presentable. */
    fun updatePausedState(paused: Boolean) {
        profile.isPolling = true
        item.isPaused = paused
    }
}
