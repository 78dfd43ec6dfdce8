/*
 * Describes one Wi-Fi network as a list entry that can be passed around as a Parcelable. Its
 * natural order chains three comparators: stronger signal first, then more devices on the network,
 * then name in ascending order ignoring case. Equality and hash code use only wifiName, so two
 * entries with the same name are equal even when the ordering still tells them apart.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import comparison.ComparisonUtils
import kotlinx.parcelize.Parcelize
import video.torridex.wifi.WifiSecurityMode
import java.util.Comparator
import java.util.Locale

@Parcelize
@StabilityInferred(parameters = 0)
data class WifiNetworkListItem(
    var wifiName: String = "",
    var password: String = "",
    var networkStrength: Int = 0,
    var encryption: WirelessEncryptionProperties? = null,
    var encryptionAlgorithm: WirelessEncryptionAlgorithmProperties? = null,
    var frequencyBandEnum: WifiSecurityMode = WifiSecurityMode.None,
    var devicesOnNetwork: Int = 0,
    var isUnsupportedNetwork: Boolean = false,
    var isStoredWifi: Boolean = false
) : Parcelable, Comparable<WifiNetworkListItem> {

    /**
     * Swaps the arguments to sort by networkStrength in descending order: with strengths 80 and
     * 40, compareValues(40, 80) is negative, so the 80 entry comes first.
     */
    class StrengthComparator : Comparator<WifiNetworkListItem> {
        override fun compare(first: WifiNetworkListItem, second: WifiNetworkListItem): Int {
            return compareValues(second.networkStrength, first.networkStrength)
        }
    }

    /**
     * Asks the wrapped comparator first and orders by devicesOnNetwork only on a tie, again
     * descending because the arguments are swapped.
     */
    class DevicesOnNetworkComparator(val comparator: Comparator<WifiNetworkListItem>) : Comparator<WifiNetworkListItem> {

        override fun compare(first: WifiNetworkListItem, second : WifiNetworkListItem): Int {
            val comparisonResult = comparator.compare(first, second)
            if (comparisonResult != 0) {
                return comparisonResult
            }
            return compareValues(second.devicesOnNetwork, first.devicesOnNetwork)
        }
    }

    class NameComparator(val comparator: Comparator<WifiNetworkListItem>) : Comparator<WifiNetworkListItem> {

        override fun compare(first: WifiNetworkListItem, second : WifiNetworkListItem): Int {
            val comparisonResult = comparator.compare(first, second)
            if (comparisonResult != 0) {
                return comparisonResult
            }

            // Both names are lowercased with Locale.ROOT so the result does not depend on the
            // device language; for example "attic" sorts before "Home", whereas a raw comparison
            // would put "Home" first because uppercase letters sort before lowercase.
            val left = first.wifiName.lowercase(Locale.ROOT)
            val right = second.wifiName.lowercase(Locale.ROOT)

            return compareValues(left, right)
        }
    }

    override fun compareTo(other: WifiNetworkListItem): Int {
        // Builds the chain on every call; the innermost comparator, strength, decides first, and
        // each outer one only breaks ties.
        val strengthComparator = StrengthComparator()
        val devicesOnNetworkComparator = DevicesOnNetworkComparator(strengthComparator)
        val nameComparator = NameComparator(devicesOnNetworkComparator)
        return nameComparator.compare(this, other)
    }

    override fun equals(other: Any?): Boolean {
        return other is WifiNetworkListItem && wifiName == other.wifiName
    }

    override fun hashCode(): Int {
        return wifiName.hashCode()
    }
}
