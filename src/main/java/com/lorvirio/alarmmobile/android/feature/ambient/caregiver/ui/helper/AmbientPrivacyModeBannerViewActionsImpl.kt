/*
 * Shows, hides, expands and collapses the privacy mode banner on the location history screen by
 * toggling views in a nullable binding. A boolean records whether the banner is expanded so
 * callers can query it. showBanner resets that boolean to expanded, and the expand and collapse
 * calls update it even when the binding is null. The dropdown arrow's click listener is attached
 * in showBanner and removed in hideBanner.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AmbientCareGiverLocationHistoryFragmentBinding

internal class AmbientPrivacyModeBannerViewActionsImpl(
    private var careGiverLocationHistoryBinding: AmbientCareGiverLocationHistoryFragmentBinding?,
    private var privacyModeDropdownClickListener: View.OnClickListener?
) : AmbientPrivacyModeBannerViewActions {

    /**
     * Starts true to match the expanded state that showBanner sets; hideBanner leaves it
     * unchanged.
     */
    private var privacyBannerExpanded: Boolean = true

    override fun showBanner() {
        updateVisibility(true, true)
        careGiverLocationHistoryBinding?.privacyModeDropdownArrow?.setImageResource(R.drawable.icn_dropdown_arrow_up)
        privacyBannerExpanded = true
        careGiverLocationHistoryBinding?.privacyModeDropdownArrow?.setOnClickListener(privacyModeDropdownClickListener)
    }

    override fun hideBanner() {
        updateVisibility(false, false)
        // Clearing the listener keeps taps on the hidden arrow from reaching the dropdown handler.
        careGiverLocationHistoryBinding?.privacyModeDropdownArrow?.setOnClickListener(null)
    }

    override fun collapsePrivacyModeBanner() {
        // The delayed transition animates the message and arrow changes inside the banner layout.
        careGiverLocationHistoryBinding?.let { binding ->
            TransitionManager.beginDelayedTransition(binding.privacyModeLayout)
            binding.privacyModeMessage1.isVisible = false
            binding.privacyModeMessage2.isVisible = false
            binding.privacyModeDropdownArrow.setImageResource(R.drawable.icn_dropdown_arrow)
        }
        privacyBannerExpanded = false
    }

    override fun expandPrivacyModeBanner() {
        careGiverLocationHistoryBinding?.let { binding ->
            TransitionManager.beginDelayedTransition(binding.privacyModeLayout)
            binding.privacyModeMessage1.isVisible = true
            binding.privacyModeMessage2.isVisible = true
            binding.privacyModeDropdownArrow.setImageResource(R.drawable.icn_dropdown_arrow_up)
        }
        privacyBannerExpanded = true
    }

    override fun isBannerExpanded(): Boolean {
        return privacyBannerExpanded
    }

    /**
     * The layout and both messages follow bannerVisible, while the arrow follows arrowVisible;
     * both callers pass the same value.
     */
    private fun updateVisibility(bannerVisible: Boolean, arrowVisible: Boolean) {
        careGiverLocationHistoryBinding?.let { binding ->
            with(binding) {
                privacyModeLayout.isVisible = bannerVisible
                privacyModeDropdownArrow.isVisible = arrowVisible
                privacyModeMessage1.isVisible = bannerVisible
                privacyModeMessage2.isVisible = bannerVisible
            }
        }
    }
}
