/*
 * Sorts PairingWifiInfo entries by RSSI with the two arguments swapped, so -40 sorts ahead of -70;
 * any other element type throws ClassCastException.
 */
package pairing2;

import ai.nami.sdk.pairing.model.PairingWifiInfo;

import java.util.Comparator;

import comparison.ComparisonUtils;

public final class WifiRssiComparator implements Comparator {
    // Strongest signal first.
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonUtils.compare(((PairingWifiInfo) t2).getRssi(), ((PairingWifiInfo) t).getRssi());
    }
}
