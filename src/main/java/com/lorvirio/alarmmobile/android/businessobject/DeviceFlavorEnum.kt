/*
 * Associates each device flavor with a raw numeric code held as a string.
 */
package com.lorvirio.alarmmobile.android.businessobject

enum class DeviceFlavorEnum(val value: String) {
    FIRE_TV("6"),
    PANEL_TABLET("9"),
    ANDROID_AUTO("10")
}
