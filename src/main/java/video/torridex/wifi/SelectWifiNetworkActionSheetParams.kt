package video.torridex.wifi

import androidx.annotation.StringRes


/**
 * Parameters for the select Wi-Fi network action sheet.
 * @property title The title of the action sheet.
 * @property wifiNetworkCardInfo The Wi-Fi network card info text.
 * @property accessibilityTitlePair The pair of accessibility headings in the content of the action sheet.
 */
data class SelectWifiNetworkActionSheetParams(@StringRes val title: Int,
                                              @StringRes val wifiNetworkCardInfo: Int,
                                              val accessibilityTitlePair: Pair<Int, Int>)
