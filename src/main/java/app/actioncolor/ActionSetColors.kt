/*
 * Turns an ActionSet's mode into display colors through ActionColor, either as '#RRGGBB' strings
 * from the light or dark color array or as a resolved color int, and checks whether any action
 * list has entries.
 */
@file:JvmName("ActionSetColors")

package app.actioncolor

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources.R
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet
import java.util.Locale

fun ActionSet.getHexColor(context: Context): String {
    // The array needs at least seven entries, since DEFAULT reads position 6.
    val values = context.resources.getIntArray(R.array.action_icon_colors)
    // For 0xFF12AB34, toHexString gives 'ff12ab34', and substring(2) drops the alpha to give
    // '#12AB34'.
    return "#${Integer.toHexString(values[with(ActionColor) { mode.indexInColorArrayOf() }]).substring(2).uppercase(Locale.getDefault())}"
}

fun ActionSet.getDarkModeHexColor(context: Context): String {
    val values = context.resources.getIntArray(R.array.action_icon_dark_mode_colors)
    return "#${Integer.toHexString(values[with(ActionColor) { mode.indexInColorArrayOf() }]).substring(2).uppercase(Locale.getDefault())}"
}

fun ActionSet.getColorInt(context: Context): Int {
    return ContextCompat.getColor(context, with(ActionColor) { mode.colorResIdOf() })
}

fun ActionSet.hasNoActions(): Boolean {
    val actionLists = listOf(
        allActions,
        partitions,
        lockActions,
        garageDoorActions,
        gateActions,
        waterActions,
        lights,
        thermostats,
        audioZones,
        accessControlDoors,
        shades
    )
    // True only if all eleven lists are empty.
    return actionLists.none { it.isNotEmpty() }
}

fun ActionSet.hasActions(): Boolean {
    return !hasNoActions()
}
