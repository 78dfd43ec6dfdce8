package com.lorvirio.alarmmobile.android.feature.solar.presentable;

import app.ui.card.TitledItem;

/**
 * One thing that drives a solar production level (the weather, a connection failure, upkeep):
 * its description, its icon and the colour resource that tints the icon.
 */
public class SolarEfficiencyContributorPresentable implements TitledItem {

    private final String contributorDescription;
    private final int icon;
    private final int color;

    public SolarEfficiencyContributorPresentable(String contributorDescription, int icon, int color) {
        this.contributorDescription = contributorDescription;
        this.icon = icon;
        this.color = color;
    }

    public String getContributorDescription() {
        return contributorDescription;
    }

    /**
     * A contributor's label is its description.
     */
    @Override
    public String getLabel() {
        return contributorDescription;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }
}
