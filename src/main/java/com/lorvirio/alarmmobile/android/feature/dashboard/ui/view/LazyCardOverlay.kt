/*
 * Implements CardOverlay by forwarding each call to a CardOverlayView that is created on first
 * access. That first access builds the view, sets it to GONE and adds it to parentView. The
 * overlay is therefore attached once, and only if some method is actually used.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter
import com.lorvirio.alarmmobile.android.view.CardOverlayView

/**
 * Specific implementation of the CardOverlay to assure the overlay view gets put into view hierarchy when first needed.
 */
class LazyCardOverlay(private val context: Context, private val parentView: ViewGroup) : CardOverlay {
    /**
     * Kotlin's lazy delegate runs this block at most once, so addView is never repeated. Building
     * the view eagerly would attach it to parentView even when no overlay is ever needed.
     */
    private val cardOverlayView: CardOverlayView by lazy {
        CardOverlayView(context).apply {
            visibility = View.GONE

            parentView.addView(this)
        }
    }

    override fun getView(): View = cardOverlayView

    override fun show() {
        cardOverlayView.show()
    }

    override fun hide() {
        cardOverlayView.hide()
    }

    override fun update() {
        cardOverlayView.update()
    }

    override fun updateButtons() {
        cardOverlayView.updateButtons()
    }

    override fun setVisibility(visibility: Int) {
        // Even setting the visibility forces creation, so the view is already in the hierarchy
        // when the value is applied.
        cardOverlayView.visibility = visibility
    }

    override fun setId(id: Int) {
        cardOverlayView.id = id
    }

    override fun setCardOverlayAdapter(adapter: CardOverlayAdapter) {
        cardOverlayView.setCardOverlayAdapter(adapter)
    }
}
