/*
 * Holds the dimension resource ids for the ambient location markers, their badges and strokes, the
 * fence labels and the ambient tile margin. Each field copies the matching R.dimen id. Callers
 * read the id here and resolve it to a size through their own resources.
 */
package ambientres;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DimenRes; each field is the generated R's. Written by tools/genres.py. */
public final class DimenRes {
    /**
     * The private constructor keeps the class to its static fields; it cannot be instantiated from
     * outside.
     */
    private DimenRes() {}
    /**
     * Each value is an id to pass to a resource lookup such as getDimensionPixelSize, not a size
     * in pixels.
     */
    public static final int ambient_fence_label_bottom_padding_large = R.dimen.ambient_fence_label_bottom_padding_large;
    public static final int ambient_fence_label_horizontal_padding_large = R.dimen.ambient_fence_label_horizontal_padding_large;
    public static final int ambient_fence_label_top_padding_large = R.dimen.ambient_fence_label_top_padding_large;
    public static final int ambient_location_fence_stroke_width = R.dimen.ambient_location_fence_stroke_width;
    public static final int ambient_location_marker_badge_img_size = R.dimen.ambient_location_marker_badge_img_size;
    public static final int ambient_location_marker_badge_offset = R.dimen.ambient_location_marker_badge_offset;
    public static final int ambient_location_marker_badge_size = R.dimen.ambient_location_marker_badge_size;
    public static final int ambient_location_marker_badge_text_size = R.dimen.ambient_location_marker_badge_text_size;
    public static final int ambient_location_marker_stroke_spacing = R.dimen.ambient_location_marker_stroke_spacing;
    public static final int ambient_location_marker_stroke_width = R.dimen.ambient_location_marker_stroke_width;
    public static final int ambient_tile_margin = R.dimen.ambient_tile_margin;
}
