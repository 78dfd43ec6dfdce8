package app.util2;

import android.content.res.Resources;

/**
 * One entry of the what's-new dialog: the feature it tells of, its title and text, and its glyph.
 */
public class WhatsNewEntry {
    public final FeatureFlag feature;
    public final String title;
    public final String description;
    public final int glyphResId;

    public WhatsNewEntry(FeatureFlag feature, String title, String description, int glyphResId) {
        this.feature = feature;
        this.title = title;
        this.description = description;
        this.glyphResId = glyphResId;
    }

    /** Shown only while the feature's flag is on. */
    public boolean isApplicable(Resources resources) {
        return feature.isEnabled(resources);
    }
}
