/*
 * Small accessibility helpers: append text followed by a space, keep an auto-paging pager's
 * play/pause control in step with the accessibility state, and check the secure settings for an
 * enabled service whose id contains "samsung". addAccessibilityListener registers a listener that,
 * on each accessibility state change, pauses and hides the control when accessibility turns on, or
 * resumes and shows it when it turns off. pauseIfTouchExplorationEnabled is a one-time check that
 * only ever pauses and hides. The registered listener is returned, and nothing here removes it.
 */
package app.util2

import android.content.ContentResolver
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.accessibility.AccessibilityManager
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.AutoPagingViewPagerOverlay
import java.util.Locale

fun SpannableStringBuilder.appendWithSpace(text: CharSequence)  {
    append(text)
    append(" ")
}

/**
 * Handle disabling play/pause when Accessibility is on
 */
fun addAccessibilityListener(accessibilityManager: AccessibilityManager, customViewPager: AutoPagingViewPagerOverlay) : AccessibilityManager.AccessibilityStateChangeListener {
    // The listener does nothing when it is registered; it passes the new flag to
    // syncPlaybackWithAccessibility only on later state changes.
    val listener = AccessibilityManager.AccessibilityStateChangeListener { isEnabled -> syncPlaybackWithAccessibility(customViewPager, isEnabled) }
    accessibilityManager.addAccessibilityStateChangeListener(listener)
    return listener
}

/**
 * Toggling only from the opposite state keeps togglePlayPause from flipping a pager that is
 * already in the target state. Turning accessibility off resumes a PAUSED pager whoever paused it.
 */
private fun syncPlaybackWithAccessibility(customViewPager: AutoPagingViewPagerOverlay, isEnabled: Boolean) {
    if (isEnabled) {
        if (customViewPager.playPauseStatus == AutoPagingViewPagerOverlay.PlayPauseStatus.PLAYING) {
            customViewPager.togglePlayPause()
        }

        customViewPager.hidePlayPause()
    } else {
        if (customViewPager.playPauseStatus == AutoPagingViewPagerOverlay.PlayPauseStatus.PAUSED) {
            customViewPager.togglePlayPause()
        }

        customViewPager.showPlayPause()
    }
}

fun pauseIfTouchExplorationEnabled(accessibilityManager: AccessibilityManager, customerViewPager: AutoPagingViewPagerOverlay) {
    // Unlike the listener, this never shows the control or resumes playback.
    if (accessibilityManager.isTouchExplorationEnabled) {
        // if some screen readers are active, don't show play/pause button and keep paused
        customerViewPager.hidePlayPause()

        if (customerViewPager.playPauseStatus == AutoPagingViewPagerOverlay.PlayPauseStatus.PLAYING) {
            customerViewPager.togglePlayPause()
        }
    }
}

fun ContentResolver.isSamsungScreenReaderEnabled() : Boolean {
    // A null setting gives false. Lowercasing with Locale.US makes the match case-insensitive and
    // independent of the device locale.
    return Settings.Secure.getString(this, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)?.lowercase(Locale.US)?.contains("samsung") ?: false
}
