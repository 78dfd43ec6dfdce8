/*
 * Integer debug flag with an exposed key, a private label and a default trigger value of -72.
 */
package app.galmenia.settings

import app.debug2.IntDebugFlag

object RssiTriggerSetting : IntDebugFlag {
    override val key: String = "MOBILE_CREDENTIALS_RSSI"
    private val label: String = "Mobile Credentials RSSI Trigger Value"
    override val defaultValue: Int = -72
}
