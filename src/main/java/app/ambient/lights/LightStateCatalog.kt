/*
 * Builds a lookup of display styles for light toggle states, keyed by each ToggleState's value.
 * Each ActionStyle bundles two icons, a main color, a label, a text color and a second color.
 * Colors and strings are resolved from the Context once, when the catalog is built. The
 * no-argument constructor leaves the catalog empty; only the Context constructor fills it. Single
 * lights get separate icons for the two icon slots, while group states reuse one icon for both.
 */
package app.ambient.lights

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.device.ToggleState
import app.events.model.IconIds
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import compat.ContextColors

/**
 * The 8 passed to AccessibleItem matches the eight states put below: ON, OFF, ALL_ON, ALL_OFF,
 * MIXED_STATE_ON, MIXED_STATE_OFF, NO_STATE and ALL_NO_STATE.
 */
class LightStateCatalog() : AccessibleItem(8) {

    /**
     * Every entry calls put with a ToggleState value as the key. A lookup for a state that is not
     * listed here finds no entry.
     */
    constructor(context: Context) : this() {
        put(
            ToggleState.ON.getValue(), ActionStyle(
                IconIds.switchOnAliasTwo,
                IconIds.lightOnHdAlias,
                ContextColors.getColor(context, ColorResources.lights_on),
                context.getString(StringResources.on),
                colorText = ContextColors.getColor(context, ColorRes.text_primary),
                colorHd = ContextColors.getColor(context, ColorResources.lights_on)
            )
        )
        put(
            ToggleState.OFF.getValue(), ActionStyle(
                IconIds.switchOff,
                IconIds.lightOffHdAlias,
                ContextColors.getColor(context, ColorResources.lights_off),
                context.getString(StringResources.off),
                colorText = ContextColors.getColor(context, ColorRes.text_primary),
                colorHd = ContextColors.getColor(context, ColorResources.lights_off)
            )
        )
        // The all-on group state uses the lights_on color and the "on" label, like a single light
        // that is on.
        put(
            ToggleState.ALL_ON.getValue(), ActionStyle(
                IconIds.lightGroupAllOnStateHdAlias,
                IconIds.lightGroupAllOnStateHdAlias,
                ContextColors.getColor(context, ColorResources.lights_on),
                context.getString(StringResources.on),
                colorText = ContextColors.getColor(context, ColorRes.text_primary),
                colorHd = ContextColors.getColor(context, ColorResources.lights_on)
            )
        )
        put(
            ToggleState.ALL_OFF.getValue(),
            ActionStyle(
                IconIds.lightGroupAllOffStateHdAlias,
                IconIds.lightGroupAllOffStateHdAlias,
                ContextColors.getColor(context, ColorResources.lights_off),
                context.getString(StringResources.off),
                colorText = ContextColors.getColor(context, ColorRes.text_primary),
                colorHd = ContextColors.getColor(context, ColorResources.lights_off)
            )
        )
        // The two mixed states share the same group icon and differ only in color and label.
        // Mixed-on uses the on color, and mixed-off uses the off color.
        put(
            ToggleState.MIXED_STATE_ON.getValue(),
            ActionStyle(
                IconIds.lightGroupMixedStateHdAlias,
                IconIds.lightGroupMixedStateHdAlias,
                ContextColors.getColor(context, ColorResources.lights_on),
                context.getString(StringResources.on),
                colorText = ContextColors.getColor(context, ColorRes.text_primary),
                colorHd = ContextColors.getColor(context, ColorResources.lights_on)
            )
        )
        put(
            ToggleState.MIXED_STATE_OFF.getValue(),
            ActionStyle(
                IconIds.lightGroupMixedStateHdAlias,
                IconIds.lightGroupMixedStateHdAlias,
                ContextColors.getColor(context, ColorResources.lights_off),
                context.getString(StringResources.off),
                colorText = ContextColors.getColor(context, ColorRes.text_primary),
                colorHd = ContextColors.getColor(context, ColorResources.lights_off)
            )
        )
        // An unknown state is drawn gray in all three color slots, including the text, where every
        // other state uses text_primary.
        put(
            ToggleState.NO_STATE.getValue(),
            ActionStyle(
                IconIds.lightNoState,
                IconIds.lightNoStateHdAlias,
                ContextColors.getColor(context, ColorRes.button_gray),
                context.getString(StringResources.unknown),
                colorText = ContextColors.getColor(context, ColorRes.button_gray),
                colorHd = ContextColors.getColor(context, ColorRes.button_gray)
            )
        )
        // The all-unknown group state reuses the all-off group icon and tells it apart only by the
        // gray colors and the "unknown" label.
        put(
            ToggleState.ALL_NO_STATE.getValue(),
            ActionStyle(
                IconIds.lightGroupAllOffStateHdAlias,
                IconIds.lightGroupAllOffStateHdAlias,
                ContextColors.getColor(context, ColorRes.button_gray),
                context.getString(StringResources.unknown),
                colorText = ContextColors.getColor(context, ColorRes.button_gray),
                colorHd = ContextColors.getColor(context, ColorRes.button_gray)
            )
        )
    }
}
