/*
 * Platform types, each identified by a numeric code stored as a string.
 */
package app.events.model

enum class PlatformType(val value: String) {
    FIRE_TV("6"),
    PANEL_TABLET("9"),
    ANDROID_AUTO("10"),
    DEVICE_CONTROLS("12"),
    ANDROID_TABLET("14")
}
