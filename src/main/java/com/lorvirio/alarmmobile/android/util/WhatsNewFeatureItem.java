package com.lorvirio.alarmmobile.android.util;

import android.content.res.Resources;

/**
 * One entry of the older what's-new list: the feature it tells of, its title and text, and its icon.
 */
public class WhatsNewFeatureItem {
    public final WhatsNewFeature feature;
    public final String title;
    public final String description;
    public final int iconResId;

    public WhatsNewFeatureItem(WhatsNewFeature feature, String title, String description, int iconResId) {
        this.feature = feature;
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }

    /** Listed only while the feature's bool resource is true. */
    public boolean isAvailable(Resources resources) {
        return feature.isAvailable(resources);
    }
}
