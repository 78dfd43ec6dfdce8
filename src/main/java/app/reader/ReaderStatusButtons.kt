/*
 * Maps reader status codes to their display styles: 2 shows the locked style, 0 the gray unknown
 * style, and 123 the buzzing style, which also carries a polling text. Only the Context
 * constructor adds entries; the no-argument constructor leaves the item with no styles.
 */
package app.reader

import android.content.Context
import app.cache2.ActionStyle
import app.cache2.AccessibleItem
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import compat.ContextColors
import ui.resources.CommonColors

class ReaderStatusButtons() : AccessibleItem(
    3
) {
    constructor(context: Context) : this() {
        // Each style uses the same colour for its icon and its text.
        put(
            2,
            ActionStyle(
                IconIds.userControlClosed,
                IconIds.userControlClosedHdAlias,
                ContextColors.getColor(
                    context,
                    ColorResources.reader_locked
                ),
                context.getString(StringResources.locked),
                colorText = ContextColors.getColor(
                    context,
                    ColorResources.reader_locked
                )
            )
        )
        // Key 0 is also the status ReaderButtons starts with before any click.
        put(
            0,
            ActionStyle(
                IconIds.userControlUnknown,
                IconIds.userControlUnknownHdAlias,
                ContextColors.getColor(
                    context,
                    CommonColors.button_gray
                ),
                context.getString(
                    StringResources.unknown
                ),
                colorText = ContextColors.getColor(
                    context,
                    CommonColors.button_gray
                )
            )
        )
        // Key 123 matches the desiredStatus given to the buzz-open button in ReaderButtons. The
        // label and pollingStr use the same string, so the text does not change while polling.
        put(
            123,
            ActionStyle(
                IconIds.buzzOpen,
                IconIds.userControlBuzzOpenHdAlias,
                ContextColors.getColor(
                    context,
                    ColorResources.reader_unlocked
                ),
                context.getString(
                    StringResources.reader_buzzing
                ),
                colorText = ContextColors.getColor(
                    context,
                    ColorResources.reader_unlocked
                ),
                pollingStr = context.getString(StringResources.reader_buzzing)
            )
        )
    }
}
