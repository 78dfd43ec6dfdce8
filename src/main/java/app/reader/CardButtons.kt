/*
 * Contract for a card's button source: it receives the status chosen by a click and returns the
 * button specs to show.
 */
package app.reader

import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter

interface CardButtons<B : CardOverlayAdapter.ButtonSpec> {
    fun onButtonClick(buttonStatus: Int)

    fun getButtons(): List<B>
}
