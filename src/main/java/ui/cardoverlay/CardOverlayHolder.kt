/*
 * Implements the overlay handle by forwarding each call to a single CardOverlayView that is
 * created on first use.
 */
package ui.cardoverlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayView

/**
 * Holder of instance of [com.lorvirio.alarmmobile.commonui.view.card.CardOverlayView]. The underlying view is initialized
 * lazily only when the first interaction with the holder happens.
 */
class CardOverlayHolder(
    private val context: Context,
    private val parentView: ViewGroup,
) : CardOverlayHandle {
    /**
     * Built once on the first access through any member, including reading view, and added to
     * parentView at that moment.
     */
    private val overlay by lazy {
        val view = CardOverlayView(context)
        // Starts as GONE, so adding it to parentView leaves it invisible.
        view.visibility = View.GONE
        parentView.addView(view)
        view
    }

    override fun expand() {
        overlay.expand()
    }

    override fun collapse() {
        overlay.collapse()
    }

    override val view: View
        get() = overlay

    override fun hide() {
        overlay.hide()
    }

    override fun setCardOverlayAdapter(cardOverlayAdapter: CardOverlayAdapter) {
        overlay.setCardOverlayAdapter(cardOverlayAdapter)
    }

    override fun show() {
        overlay.show()
    }
}
