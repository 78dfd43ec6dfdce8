/*
 * Groups three savings figures, in dollars, gallons and trees, each as a SolarValue stored exactly
 * as given. A figure that was never set stays null; SolarData reaches this object through its
 * savings field.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

public class SolarSavings {
    private SolarValue dollarsSaved;
    private SolarValue gallonsSaved;
    private SolarValue treesSaved;

    public SolarValue getTreesSaved() {
        return treesSaved;
    }

    public SolarValue getGallonsSaved() {
        return gallonsSaved;
    }

    public void setTreesSaved(SolarValue treesSaved) {
        this.treesSaved = treesSaved;
    }

    public void setGallonsSaved(SolarValue gallonsSaved) {
        this.gallonsSaved = gallonsSaved;
    }

    public void setDollarsSaved(SolarValue dollarsSaved) {
        this.dollarsSaved = dollarsSaved;
    }
}
