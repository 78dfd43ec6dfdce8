/*
 * Wraps a location settings result and exposes its settings states, read from the held result on
 * each call.
 */
package app.location2;

import com.amazon.A3L.location.A3LLocationSettingsResult;
import com.amazon.A3L.location.A3LLocationSettingsStates;

import app.result.ResultHolder;

public class LocationSettingsResult2 extends ResultHolder<A3LLocationSettingsResult> {

    public LocationSettingsResult2(A3LLocationSettingsResult a3LLocationSettingsResult) {
        super(a3LLocationSettingsResult);
    }

    public A3LLocationSettingsStates getSettingsStates() {
        return getResult().getLocationSettingsStates();
    }
}
