package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view

import android.view.View

import com.lorvirio.alarmmobile.android.view.CardOverlayAdapter

interface CardOverlay {
    /**
     * Call to get the view holding the card overlay that can be shown in the card overlay framework.
     * Usually this will be called to add to a view.
     *
     * @return View that will hold the card overlay objects to be set.
     */
    fun getView(): View

    /**
     * show and hide act on the overlay's contents. setVisibility changes the overlay view's own
     * visibility.
     */
    fun show()

    fun hide()

    fun update()

    fun updateButtons()

    fun setVisibility(visibility: Int)

    /**
     * This sets the id of the overlay view itself.
     */
    fun setId(id: Int)

    /**
     * Assign the CardOverlayAdapter to provide resources such as text, images, and behaviors to be
     * displayed to the user.
     *
     * @param adapter CardOverlayAdapter
     */
    fun setCardOverlayAdapter(adapter: CardOverlayAdapter)
}
