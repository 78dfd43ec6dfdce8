/*
 * Extensions that drive the enhance toggle: one swaps its icon for a progress bar and enables or
 * disables the whole control, the other sets its visibility, label, icon tint and an accessibility
 * action.
 */
package app.ui.doorbell

import android.view.View
import app.resources2.StringResources
import app.ui.addAccessibilityAction
import app.ui.binding2.EnhanceToggleBinding
import app.util4.setDrawableTint

internal fun EnhanceToggleBinding.updateProgressState(
    showProgress: Boolean,
    blockUi: Boolean
) {
    enhanceToggleIcon.visibility = if (showProgress) View.GONE else View.VISIBLE
    enhanceToggleProgressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    // Enablement depends only on blockUi, so progress can show while the toggle stays tappable.
    root.isEnabled = !blockUi
}

internal fun EnhanceToggleBinding.bindEnhanceToggle(
    isEnhanced: Boolean,
    iconColor: Int,
    show: Boolean?
) {
    // A null show leaves the root's current visibility untouched.
    show?.let { root.visibility = if (it) View.VISIBLE else View.GONE }
    enhancedToggleText.visibility = if (isEnhanced) View.GONE else View.VISIBLE
    enhanceToggleIcon.setDrawableTint(iconColor)
    enhanceToggleIcon.addAccessibilityAction(
        root.context.getString(StringResources.accessibility_card_turn_on_hd)
    )
}
