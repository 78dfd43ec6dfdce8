/*
 * Orders Device objects by creation time, which dateToLong turns into a long, passing the first
 * device's value first; any other element type throws ClassCastException.
 */
package pairing2;

import ai.nami.sdk.common.UtilsKt;
import ai.nami.sdk.model.Device;

import java.util.Comparator;

import comparison.ComparisonUtils;

public final class DeviceCreatedAtComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonUtils.compare(UtilsKt.dateToLong(((Device) t).getCreatedAt()), UtilsKt.dateToLong(((Device) t2).getCreatedAt()));
    }
}
