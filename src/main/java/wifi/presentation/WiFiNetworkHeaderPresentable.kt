/*
 * A header entry with a string-resource title and a progress bar that is hidden by default; it
 * sorts by the HEADER type code.
 */
package wifi.presentation

import androidx.annotation.StringRes
import wifi.networks.WifiItemType

data class WiFiNetworkHeaderPresentable(
    @StringRes val titleRes: Int,
    val isProgressBarVisible: Boolean = false
) : Presentable {
    override val sortOrder: Int get() = WifiItemType.HEADER.code
}
