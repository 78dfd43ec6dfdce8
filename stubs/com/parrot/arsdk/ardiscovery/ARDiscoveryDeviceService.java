// Stand-in for com.parrot.arsdk.ardiscovery.ARDiscoveryDeviceService (Parrot ARSDK, which no
// registry serves): one device found on the network.
package com.parrot.arsdk.ardiscovery;

public class ARDiscoveryDeviceService {
    private final String name;
    private final int productID;

    public ARDiscoveryDeviceService(String name, int productID) {
        this.name = name;
        this.productID = productID;
    }

    public String getName() {
        return name;
    }

    public int getProductID() {
        return productID;
    }
}
