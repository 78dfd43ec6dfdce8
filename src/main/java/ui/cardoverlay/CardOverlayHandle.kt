/*
 * Contract for a card overlay view that can be shown, hidden, expanded, collapsed and given an
 * adapter.
 */
package ui.cardoverlay

import android.view.View
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter

interface CardOverlayHandle {
    val view: View
    fun show()
    fun hide()
    fun expand()
    fun collapse()
    fun setCardOverlayAdapter(cardOverlayAdapter: CardOverlayAdapter)
}
