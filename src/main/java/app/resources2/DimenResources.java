/*
 * Maps dimension names to generated R.dimen ids. A field holds the id, not a size: the size comes
 * from Resources, already scaled by screen density, so 8dp at density 2.0 reads as 16 pixels.
 */
package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through DimenResources; each field is the generated R's. Written by tools/genres.py. */
public final class DimenResources {
    private DimenResources() {}
    /**
     * getDimensionPixelSize rounds to whole pixels and getDimension keeps the float, so a 0.5dp
     * value at density 3.0 reads as 2 or as 1.5.
     */
    public static final int ambient_location_fence_stroke_width = R.dimen.ambient_location_fence_stroke_width;
    public static final int ambient_location_marker_stroke_size = R.dimen.ambient_location_marker_stroke_size;
    public static final int car_icon_size = R.dimen.car_icon_size;
    public static final int car_start_end_divider_margin = R.dimen.car_start_end_divider_margin;
    public static final int cars_info_container_padding = R.dimen.cars_info_container_padding;
    public static final int discover_card_height = R.dimen.discover_card_height;
    public static final int discover_card_width = R.dimen.discover_card_width;
    public static final int discover_medium_padding = R.dimen.discover_medium_padding;
    public static final int wifi_provision_padding_small = R.dimen.wifi_provision_padding_small;
}
