package app.resources

import app.events.model.IconIds

/**
 * The device glyphs that IconResolver hands out: a light's or another switched device's "small"
 * (off) and "large" (on) icon, as DimmableLightRow shows them for the off and on states.
 */
object DeviceIcons {
    val lightSmall: Int = IconIds.lightOff
    val lightLarge: Int = IconIds.lightOn
    val deviceSmall: Int = IconIds.switchOff
    val deviceLarge: Int = IconIds.switchOn
}
