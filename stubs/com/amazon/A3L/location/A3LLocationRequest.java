// Stand-in for com.amazon.A3L.location.A3LLocationRequest (Amazon A3L Location, a vendor download
// that no registry serves). The tree's A3LLocationSettingsRequest only lists these.
package com.amazon.A3L.location;

public class A3LLocationRequest {
}
