/*
 * Gives BrireVoBinding2 the same two helpers as the doorbell status binding: one blanks its
 * controls, one applies fixed button colours. Repeating either call changes nothing further.
 */
package caregiver.ui.helpers

import android.content.res.ColorStateList
import android.view.View
import app.ui.binding2.BrireVoBinding2
import app.res.ColorRes
import app.resources2.ColorResources
import app.util4.ColorUtils
import compat.ContextColors

/**
 * The nested doorbellSystemStatus layout and the buzzing popup are hidden through their root
 * views, together with every button and label.
 */
fun BrireVoBinding2.hideAllViews() {
    talkButton.visibility = View.GONE
    talkText.visibility = View.GONE
    endCallButton.visibility = View.GONE
    endCallText.visibility = View.GONE
    systemButton.visibility = View.GONE
    systemText.visibility = View.GONE
    doorbellSystemStatus.root.visibility = View.GONE
    intercomBuzzButton.visibility = View.GONE
    intercomBuzzText.visibility = View.GONE
    intercomBuzzingPopup.root.visibility = View.GONE
}

fun BrireVoBinding2.applyButtonStyles() {
    endCallButton.backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(root.context, ColorRes.button_red))
    systemButton.backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(root.context, ColorResources.white))
    micImage.visibility = View.GONE
    // Tints the mic white while it is hidden, so it appears white whenever it is shown again.
    ColorUtils.setDrawableTint(micImage, ContextColors.getColor(root.context, ColorResources.white))
}
