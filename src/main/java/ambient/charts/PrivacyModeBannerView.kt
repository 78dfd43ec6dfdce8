/*
 * Shows, hides, expands and collapses a privacy-mode banner through view binding, and tracks
 * whether its messages are expanded. showBanner makes every part visible in the expanded state and
 * attaches the arrow's click listener. hideBanner hides every part and detaches the listener. Each
 * view change is skipped when binding is null, but expanded is still updated.
 */
package ambient.charts

import android.view.View
import androidx.transition.TransitionManager
import app.res.DrawableRes
import app.ui.binding2.ApproximateLocationMapBinding

class PrivacyModeBannerView(
    private var binding: ApproximateLocationMapBinding?,
    private var dropdownClickListener: android.view.View.OnClickListener?
) : PrivacyModeView {
    /**
     * Starts true to match the state showBanner creates.
     */
    private var expanded: Boolean = true

    /**
     * The arrow has its own flag, but both callers here pass the same value for both.
     */
    private fun applyBannerVisibility(shouldShow: Boolean, shouldShowArrow: Boolean) {
        binding?.let {
            it.privacyModeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
            it.privacyModeLayoutOverlay.visibility = if (shouldShow) View.VISIBLE else View.GONE
            it.privacyModeDropdownArrow.visibility = if (shouldShowArrow) View.VISIBLE else View.GONE
            it.privacyModeMessage1.visibility = if (shouldShow) View.VISIBLE else View.GONE
            it.privacyModeMessage2.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides only the two messages; the layout and arrow stay visible. beginDelayedTransition
     * animates the change.
     */
    override fun collapse() {
        binding?.let {
            TransitionManager.beginDelayedTransition(it.privacyModeLayout)
            it.privacyModeMessage1.visibility = View.GONE
            it.privacyModeMessage2.visibility = View.GONE
            it.privacyModeDropdownArrow.setImageResource(DrawableRes.icn_dropdown_arrow)
        }
        expanded = false
    }

    /**
     * Always resets to the expanded state with the up arrow, whatever the banner showed before.
     */
    override fun showBanner() {
        applyBannerVisibility(true, true)
        binding?.privacyModeDropdownArrow?.setImageResource(DrawableRes.icn_dropdown_arrow_up)
        expanded = true
        binding?.privacyModeDropdownArrow?.setOnClickListener(dropdownClickListener)
    }

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun expand() {
        binding?.let {
            TransitionManager.beginDelayedTransition(it.privacyModeLayout)
            it.privacyModeMessage1.visibility = View.VISIBLE
            it.privacyModeMessage2.visibility = View.VISIBLE
            it.privacyModeDropdownArrow.setImageResource(DrawableRes.icn_dropdown_arrow_up)
        }
        expanded = true
    }

    /**
     * Leaves expanded unchanged, so isExpanded keeps reporting the last state after hiding.
     */
    override fun hideBanner() {
        applyBannerVisibility(false, false)
        binding?.privacyModeDropdownArrow?.setOnClickListener(null)
    }
}
