/*
 * Builds the ActionStyle entries used to display a reader or lock state, resolving icons, colors
 * and strings from a Context. Each style is registered with put under an integer key: locked,
 * unlocked, unknown, buzzing and a status-hidden variant. The locked, unlocked and buzzing styles
 * carry a polling string, while the unknown and hidden styles do not.
 */
package accesscontrol2

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources

/**
 * The no-argument primary constructor registers no styles; only the Context constructor fills them
 * in.
 */
class LockStateItems() : AccessibleItem(4) {

    constructor(context: Context) : this() {
        val readerLockedIcon = IconIds.userControlClosed
        val readerLockedIconHdAlias = IconIds.userControlClosedHdAlias
        // The color is resolved once and reused as both the style color and colorText, so the two
        // agree for this entry.
        val readerLockedColor = ContextCompat.getColor(context, app.resources2.ColorResources.reader_locked)
        val readerLockedText = context.getString(StringResources.locked)
        val readerLockedPollingText = context.getString(StringResources.locking)
        put(
            2,
            ActionStyle(
                readerLockedIcon,
                readerLockedIconHdAlias,
                readerLockedColor,
                readerLockedText,
                colorText = readerLockedColor,
                pollingStr = readerLockedPollingText
            )
        )

        val readerUnlockedIcon = IconIds.userControlOpen
        val readerUnlockedIconHdAlias = IconIds.userControlOpenHdAlias
        val readerUnlockedColor = ContextCompat.getColor(context, app.resources2.ColorResources.reader_unlocked)
        val readerUnlockedText = context.getString(StringResources.unlocked)
        val readerUnlockedPollingText = context.getString(StringResources.unlocking)
        put(
            3,
            ActionStyle(
                readerUnlockedIcon,
                readerUnlockedIconHdAlias,
                readerUnlockedColor,
                readerUnlockedText,
                colorText = readerUnlockedColor,
                pollingStr = readerUnlockedPollingText
            )
        )

        val readerUnknownIcon = IconIds.userControlUnknown
        val readerUnknownIconHdAlias = IconIds.userControlUnknownHdAlias
        // The unknown style uses the generic gray button color instead of a reader-specific color,
        // and it passes no pollingStr.
        val unknownColor = ContextCompat.getColor(context, ColorRes.button_gray)
        val unknownText = context.getString(StringResources.unknown)
        put(
            0,
            ActionStyle(
                readerUnknownIcon,
                readerUnknownIconHdAlias,
                unknownColor,
                unknownText,
                colorText = unknownColor
            )
        )

        val readerBuzzIcon = IconIds.buzzOpen
        val readerBuzzIconHdAlias = IconIds.userControlBuzzOpenHdAlias
        // Buzzing reuses the reader_unlocked color, and reader_buzzing serves as both its display
        // text and its polling text.
        val buzzColor = ContextCompat.getColor(context, app.resources2.ColorResources.reader_unlocked)
        val buzzText = context.getString(StringResources.reader_buzzing)
        val buzzPollingText = context.getString(StringResources.reader_buzzing)
        put(
            3523,
            ActionStyle(
                readerBuzzIcon,
                readerBuzzIconHdAlias,
                buzzColor,
                buzzText,
                colorText = buzzColor,
                pollingStr = buzzPollingText,
            )
        )

        // Style used while the status is hidden
        val unknownHiddenColor = ContextCompat.getColor(context, app.resources2.ColorResources.hidden_icon_color)
        val unknownHiddenText = context.getString(StringResources.status_hidden)
        // Key 1000001 reuses the locked icon pair but uses the hidden color and the status_hidden
        // text, so only its color and label set it apart from the locked style.
        put(
            1000001,
            ActionStyle(
                readerLockedIcon,
                readerLockedIconHdAlias,
                unknownHiddenColor,
                unknownHiddenText,
                colorText = unknownHiddenColor
            )
        )
    }
}
