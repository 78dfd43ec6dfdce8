/*
 * Builds the button list for a reader card from the last status passed to onButtonClick, which
 * getButtons reads through getStatus.
 */
package app.reader

import android.content.Context
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import compat.ContextColors

class ReaderButtons(private val context: Context) : CardButtons<ReaderCard.ReaderButton> {
    /**
     * Starts at 0, so getButtons returns an empty list until onButtonClick stores status 2.
     */
    private var status: Int = 0

    override fun onButtonClick(buttonStatus: Int) {
        status = buttonStatus
    }

    override fun getButtons(): List<ReaderCard.ReaderButton> {
        val commandButtons: MutableList<ReaderCard.ReaderButton> = ArrayList<ReaderCard.ReaderButton>()

        // Only status 2 yields a button: a single buzz-open button whose desiredStatus, 123,
        // matches the 123 key in ReaderStatusButtons.
        if (getStatus() == 2) {
            commandButtons.add(
                ReaderCard.ReaderButton(
                    context.getString(StringResources.reader_buzz_open),
                    ContextColors.getColor(
                        context,
                        ColorResources.reader_unlocked
                    ),
                    IconIds.buzzOpen,
                    123
                )
            )
        }
        return commandButtons
    }

    fun getStatus(): Int {
        return status
    }
}
