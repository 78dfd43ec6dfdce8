/*
 * Holds one compile-time help-page link constant for device scanning.
 */
package ai.nami.sdk.constants

const val SCAN_DEVICE_FAQ_URL =
    "https://support.example/hc/en-us/articles/33743569254809-My-device-s-LED-is-not-pulsing-during-commissioning"
