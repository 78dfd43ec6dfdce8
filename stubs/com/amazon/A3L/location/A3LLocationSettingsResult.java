// Stand-in for com.amazon.A3L.location.A3LLocationSettingsResult (Amazon A3L Location, a vendor
// download that no registry serves): the answer to a settings check.
package com.amazon.A3L.location;

public class A3LLocationSettingsResult {
    private final A3LLocationSettingsStates states;

    public A3LLocationSettingsResult(A3LLocationSettingsStates states) {
        this.states = states;
    }

    public A3LLocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
