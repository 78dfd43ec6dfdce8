// Stand-in for com.amazon.A3L.location.A3LLocationSettingsStates (Amazon A3L Location, a vendor
// download that no registry serves). The code only passes it on.
package com.amazon.A3L.location;

public class A3LLocationSettingsStates {
}
