/*
 * Traffic tiles default to size 4. They register styles under keys 1, 2 and 0, and each one is
 * built from the subclass metric color. Since the color is the same for all three, only the label
 * tells the traffic states apart.
 */
package app.occupancy

import android.content.Context
import compat.ContextColors
import app.resources2.StringResources

abstract class TrafficTile(context: Context, tileSize: Int = 4) : ActivityTile(context, tileSize) {
    companion object {}

    // sets traffic states to appropriate colors and styles
    init {
        // Key 1 uses the below-threshold label string.
        put(
            1,
            createTuple(
                ContextColors.resolveColor(context, getMetricColor()),
                context.getString(StringResources.business_activity_analytics_below_threshold)
            )
        )
        put(
            2,
            createTuple(
                ContextColors.resolveColor(context, getMetricColor()),
                context.getString(StringResources.business_activity_analytics_busier_traffic)
            )
        )
        // Key 0 carries the slower-traffic label, while key 2 carries the busier-traffic label.
        put(
            0,
            createTuple(
                ContextColors.resolveColor(context, getMetricColor()),
                context.getString(StringResources.business_activity_analytics_slower_traffic)
            )
        )
    }

    /**
     * This is called from the init block during construction, before subclass fields are
     * initialized, so an override should return a value that does not depend on them.
     */
    protected abstract fun getMetricColor(): Int
}
