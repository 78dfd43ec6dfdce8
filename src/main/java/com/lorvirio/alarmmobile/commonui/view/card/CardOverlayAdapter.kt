/*
 * Base class that supplies the content a CardOverlayHandle shows and receives its clicks.
 * Constructing an adapter registers it with the handle at once. On a CardOverlayView,
 * refreshOverlay rebuilds every section, refreshButtons rebinds only the buttons, and show
 * rebuilds and then animates in.
 */
package com.lorvirio.alarmmobile.commonui.view.card

import android.content.Context
import compat.ContextColors
import ui.cardoverlay.CardOverlayHandle

abstract class CardOverlayAdapter(private val cardOverlay: CardOverlayHandle, private val context: Context) {

    /**
     * Registration runs in the base constructor, before subclass fields are initialized, so the
     * handle must not read adapter properties inside setCardOverlayAdapter. CardOverlayView only
     * stores the adapter there.
     */
    init {
        this.cardOverlay.setCardOverlayAdapter(this)
    }

    fun getColor(colorRes: Int): Int {
        return ContextColors.getColor(context, colorRes)
    }

    fun getString(stringRes: Int): String {
        return context.getString(stringRes)
    }

    fun refreshOverlay() {
        cardOverlay.collapse()
    }

    fun refreshButtons() {
        cardOverlay.expand()
    }

    /** Shows the overlay, with this adapter's content (laid out first, as refreshOverlay does). */
    fun show() {
        cardOverlay.collapse()
        cardOverlay.show()
    }

    abstract val buttons: List<ButtonSpec>
    abstract val checkBoxes: List<CheckBoxItem>
    abstract val isMessageMode: Boolean
    abstract val accessibilityLabel: CharSequence
    open val isBypassVisible: Boolean
        get() = false
    abstract val title: CharSequence?
    abstract val subtitle: String?

    abstract fun onButtonClick(buttonIndex: Int)

    /**
     * Called from the overlay's close button.
     */
    abstract fun onOverlayClick()

    /**
     * position is the item's index in checkBoxes at the time the rows were built.
     */
    open fun onItemChecked(position: Int, isChecked: Boolean) { }

    /**
     * This is an inner class, so each item is created from, and tied to, an adapter instance.
     */
    open inner class CheckBoxItem(checkBoxText: String, val isChecked: Boolean) {
        val text: String = checkBoxText
    }

    open class ButtonSpec(buttonText: String, buttonColor: Int, buttonGlyphRes: Int) {
        val text: String = buttonText

        val color: Int = buttonColor

        val glyphRes: Int = buttonGlyphRes

        /**
         * This is the only mutable field. When the button count has not changed, refreshButtons
         * rebinds the existing views in place.
         */
        var enabled: Boolean = true
    }
}
