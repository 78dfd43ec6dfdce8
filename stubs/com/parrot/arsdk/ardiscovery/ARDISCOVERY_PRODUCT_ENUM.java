// Stand-in for com.parrot.arsdk.ardiscovery.ARDISCOVERY_PRODUCT_ENUM (Parrot ARSDK, which no
// registry serves): the products that discovery knows, by the id they announce.
package com.parrot.arsdk.ardiscovery;

public enum ARDISCOVERY_PRODUCT_ENUM {
    ARDISCOVERY_PRODUCT_ADM1LOCAL(0x0A01),
    /** Any product id that no constant has. */
    ARDISCOVERY_PRODUCT_MAX(-1);

    private final int productId;

    ARDISCOVERY_PRODUCT_ENUM(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }
}
