/*
 * Builds a table of display styles for lock states. Each style bundles a regular and an HD icon,
 * an icon colour, an HD tint, a text colour and a title; locked, unlocked and offline also carry a
 * text for a change in progress. The Context constructor resolves every colour and string once,
 * then stores each style under a numeric status key through the parent's put, so one style object
 * can serve several keys.
 */
package app.lock

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.R2.ColorResources
import app.resources2.R2.StringResources

class LockStatusList : AccessibleItem {
    /**
     * Adds no entries of its own; the Context constructor delegates here first and only then
     * registers the styles.
     */
    constructor() : super(5, StringResources.accessibility_show_lock_options)

    constructor(context: Context) : this() {
        val unlockedIconId = IconIds.lockUnlockedAlias
        val unlockedIconIdHd = IconIds.lockUnlockedHdAlias
        val unlockedColor = ContextColors.getColor(context, ColorResources.lock_unlocked)
        val unlockedColorHd =
            ContextColors.getColor(context, ColorResources.lock_unlocked_hd_tint_overlay)
        val unlockedText = ContextColors.getColor(context, ColorResources.lock_unlocked)
        val unlockedTitle: String = context.getString(StringResources.unlocked)
        val unlockedInProgress: String = context.getString(StringResources.unlocking)
        // Icon colour and text colour resolve the same colour resource; only the HD tint comes
        // from a separate overlay resource, and locked follows the same pattern.
        val unlocked = ActionStyle(
            unlockedIconId,
            unlockedIconIdHd,
            unlockedColor,
            unlockedTitle,
            unlockedColorHd,
            unlockedText,
            pollingStr = unlockedInProgress
        )
        val lockedIconId = IconIds.lockLockedAlias
        val lockedIconIdHd = IconIds.lockLockedHdAlias
        val lockedColor = ContextColors.getColor(context, ColorResources.lock_locked)
        val lockedColorHd =
            ContextColors.getColor(context, ColorResources.lock_locked_hd_tint_overlay)
        val lockedText = ContextColors.getColor(context, ColorResources.lock_locked)
        val lockedTitle: String = context.getString(StringResources.locked)
        val lockedInProgress: String = context.getString(StringResources.locking)
        val locked = ActionStyle(
            lockedIconId,
            lockedIconIdHd,
            lockedColor,
            lockedTitle,
            lockedColorHd,
            lockedText,
            pollingStr = lockedInProgress
        )
        // Unknown
        val unknownIconId = IconIds.lockUnknown
        val unknownIconIdHd = IconIds.lockUnknownHdAlias
        // Unknown takes its gray from ColorRes instead of the R2 colour resources and passes no
        // pollingStr, unlike locked and unlocked.
        val unknownColor = ContextColors.getColor(context, ColorRes.button_gray)
        val unknownColorHd =
            ContextColors.getColor(context, ColorResources.lock_unknown_hd_tint_overlay)
        val unknownText = ContextColors.getColor(context, ColorRes.button_gray)
        val unknownTitle: String = context.getString(StringResources.unknown)
        val unknown = ActionStyle(
            unknownIconId,
            unknownIconIdHd,
            unknownColor,
            unknownTitle,
            unknownColorHd,
            unknownText
        )
        // Hidden
        val hiddenIconId = IconIds.lock
        val hiddenIconIdHd = IconIds.lockHiddenHd
        val hiddenColor = ContextColors.getColor(context, ColorResources.hidden_icon_color)
        val hiddenColorHd = ContextColors.getColor(context, ColorResources.hidden_icon_color)
        val hiddenText = ContextColors.getColor(context, ColorResources.hidden_icon_color)
        val hiddenTitle: String = context.getString(StringResources.status_hidden)
        // Icon colour, HD tint and text colour all resolve the same colour resource, so only the
        // two icons differ between sizes.
        val hidden = ActionStyle(hiddenIconId, hiddenIconIdHd, hiddenColor, hiddenTitle, hiddenColorHd, hiddenText)
        // offline
        val offlineColor = ContextColors.getColor(context, ColorResources.offline_glyph_color)
        val offlineText = ContextColors.getColor(context, ColorResources.offline_glyph_color)
        val offlineTitle: String = context.getString(StringResources.offline)
        val reconnect: String = context.getString(StringResources.reconnecting)
        // Reuses the unknown icons and passes colorText by name, so no HD tint is given and it
        // stays at ActionStyle's default; pollingStr carries the reconnecting text.
        val offline = ActionStyle(
            unknownIconId,
            unknownIconIdHd,
            offlineColor,
            offlineTitle,
            pollingStr = reconnect,
            colorText = offlineText
        )
        // Status Unknown 0
        super.put(0, unknown)

        // Status Locked 2
        super.put(2, locked)
        // Status Unlocked 3
        super.put(3, unlocked)
        // Key 1000000 receives the same unlocked instance as key 3, not a copy; keys 1000001 and
        // 13 take the hidden and offline styles.
        super.put(1000000, unlocked)
        super.put(1000001, hidden)
        super.put(13, offline)
    }
}
