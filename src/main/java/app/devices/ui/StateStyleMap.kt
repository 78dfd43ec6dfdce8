/*
 * Builds a lookup from light toggle-state codes to display styles, each holding an icon, an HD
 * icon, main, HD and text colors, and a label. The no-argument constructor adds no entries; only
 * the Context constructor fills the map. It resolves colors and strings once at construction, so
 * the stored values stay fixed even if that Context's theme or locale changes later. Keys are
 * ToggleState.getValue() results, so lookups must use the same values.
 */
package app.devices.ui

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.device.ToggleState
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class StateStyleMap() : AccessibleItem(8) {

    /**
     * Puts eight entries, one for each toggle state below; any state not listed has no style in
     * this map.
     */
    constructor(context: Context) : this() {

        // Single-light entries use different resources for icon and iconHd, while the group
        // entries below reuse one HD alias for both.
        put(ToggleState.ON.getValue(), ActionStyle(
            icon = IconIds.lightOn,
            iconHd = IconIds.lightOnHdAlias,
            color = ContextColors.getColor(context, ColorResources.lights_on),
            str = context.getString(StringResources.on),
            colorHd = ContextColors.getColor(context, ColorRes.text_primary),
            colorText = ContextColors.getColor(context, ColorResources.lights_on),
        ))

        // Mirrors ON, using lights_off colors and the off label with the single-light off icons.
        put(ToggleState.OFF.getValue(), ActionStyle(
            icon = IconIds.lightOff,
            iconHd = IconIds.lightOffHdAlias,
            color = ContextColors.getColor(context, ColorResources.lights_off),
            str = context.getString(StringResources.off),
            colorHd = ContextColors.getColor(context, ColorRes.text_primary),
            colorText = ContextColors.getColor(context, ColorResources.lights_off),
        ))

        // ALL_ON shares ON's colors and label, so only its group icon marks it as a group state.
        put(ToggleState.ALL_ON.getValue(), ActionStyle(
            icon = IconIds.lightGroupAllOnStateHdAlias,
            iconHd = IconIds.lightGroupAllOnStateHdAlias,
            color = ContextColors.getColor(context, ColorResources.lights_on),
            str = context.getString(StringResources.on),
            colorHd = ContextColors.getColor(context, ColorRes.text_primary),
            colorText = ContextColors.getColor(context, ColorResources.lights_on),
        ))

        // ALL_OFF shares OFF's colors and label, with the all-off group icon.
        put(ToggleState.ALL_OFF.getValue(), ActionStyle(
            icon = IconIds.lightGroupAllOffStateHdAlias,
            iconHd = IconIds.lightGroupAllOffStateHdAlias,
            color = ContextColors.getColor(context, ColorResources.lights_off),
            str = context.getString(StringResources.off),
            colorHd = ContextColors.getColor(context, ColorRes.text_primary),
            colorText = ContextColors.getColor(context, ColorResources.lights_off),
        ))

        // Both mixed states show the same mixed-group icon, and color and label follow the ON or
        // OFF side: MIXED_STATE_ON uses lights_on with the on string.
        put(ToggleState.MIXED_STATE_ON.getValue(), ActionStyle(
            icon = IconIds.lightGroupMixedStateHdAlias,
            iconHd = IconIds.lightGroupMixedStateHdAlias,
            color = ContextColors.getColor(context, ColorResources.lights_on),
            str = context.getString(StringResources.on),
            colorHd = ContextColors.getColor(context, ColorRes.text_primary),
            colorText = ContextColors.getColor(context, ColorResources.lights_on),
        ))

        // Same icon as MIXED_STATE_ON, but it uses lights_off colors and the off string.
        put(ToggleState.MIXED_STATE_OFF.getValue(), ActionStyle(
            icon = IconIds.lightGroupMixedStateHdAlias,
            iconHd = IconIds.lightGroupMixedStateHdAlias,
            color = ContextColors.getColor(context, ColorResources.lights_off),
            str = context.getString(StringResources.off),
            colorHd = ContextColors.getColor(context, ColorRes.text_primary),
            colorText = ContextColors.getColor(context, ColorResources.lights_off),
        ))

        // The unknown state uses button_gray for every color, including colorHd, whereas all on
        // and off entries use text_primary for colorHd.
        put(ToggleState.NO_STATE.getValue(), ActionStyle(
            icon = IconIds.lightNoState,
            iconHd = IconIds.lightNoStateHdAlias,
            color = ContextColors.getColor(context, ColorRes.button_gray),
            str = context.getString(StringResources.unknown),
            colorHd =  ContextColors.getColor(context, ColorRes.button_gray),
            colorText = ContextColors.getColor(context, ColorRes.button_gray),
        ))

        // ALL_NO_STATE reuses the all-off group icon, so only the gray colors and the unknown
        // label set it apart from ALL_OFF.
        put(ToggleState.ALL_NO_STATE.getValue(), ActionStyle(
            icon = IconIds.lightGroupAllOffStateHdAlias,
            iconHd = IconIds.lightGroupAllOffStateHdAlias,
            color = ContextColors.getColor(context, ColorRes.button_gray),
            str = context.getString(StringResources.unknown),
            colorHd = ContextColors.getColor(context, ColorRes.button_gray),
            colorText = ContextColors.getColor(context, ColorRes.button_gray),
        ))
    }
}
