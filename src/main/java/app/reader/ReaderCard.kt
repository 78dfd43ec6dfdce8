/*
 * Adapts one reader to a card overlay. The reader name becomes the title, and button and overlay
 * clicks are forwarded to an optional ReaderListener together with the reader's id, name and
 * status.
 */
package app.reader

import android.content.Context
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter
import ui.cardoverlay.CardOverlayHandle

class ReaderCard(
    overlay: CardOverlayHandle,
    context: Context,
    private val readerName: CharSequence,
    private val readerStatus: Int,
    private val readerDeviceId: Int,
    override val buttons: List<ReaderCard.ReaderButton>
) : CardOverlayAdapter(overlay, context)
{
    override val title: CharSequence = readerName
    override val subtitle: String = ""
    override val accessibilityLabel: String = ""
    override val checkBoxes: List<CardOverlayAdapter.CheckBoxItem> = emptyList()
    /**
     * Null until setListener is called, and the safe calls drop any clicks made before then.
     */
    private var listener: ReaderListener? = null
    /**
     * Nothing in this class assigns it, so isMessageMode stays false.
     */
    private var enabled: Boolean = false

    override val isMessageMode: Boolean
        get() = enabled

    override fun onButtonClick(position: Int)
    {
        // The position indexes buttons and must lie within that list; the chosen button's
        // desiredStatus is passed as buttonId.
        listener?.onButtonSelected(readerDeviceId, readerName, readerStatus, buttons[position].desiredStatus)
    }

    override fun onOverlayClick()
    {
        listener?.onCardClick()
    }

    fun setListener(listener: ReaderListener?)
    {
        this.listener = listener
    }

    class ReaderButton(
        text: String,
        color: Int,
        drawableRes: Int,
        val desiredStatus: Int
    ) : CardOverlayAdapter.ButtonSpec(text, color, drawableRes)

    interface ReaderListener
    {
        fun onCardClick()
        fun onButtonSelected(deviceId: Int, deviceName: CharSequence, deviceStatus: Int, buttonId: Int)
    }
}
