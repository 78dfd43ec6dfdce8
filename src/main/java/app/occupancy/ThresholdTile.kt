/*
 * Threshold tiles default to size 3. They add a below-threshold style under key 0 in the subclass
 * metric color and an above-threshold style under key 2 in accent red; key 1 is not registered
 * here.
 */
package app.occupancy

import android.content.Context
import compat.ContextColors
import app.res.ColorRes
import app.resources2.StringResources

abstract class ThresholdTile(context: Context, tileSize: Int = 3) : ActivityTile(context, tileSize) {
    companion object {}

    // sets Threshold styles
    init {
        // getMetricColor is called while this constructor runs, before any subclass initializer.
        put(
            0,
            createTuple(
                ContextColors.resolveColor(context, getMetricColor()),
                context.getString(StringResources.business_activity_analytics_below_threshold)
            )
        )
        put(
            2,
            createTuple(
                ContextColors.resolveColor(context, ColorRes.adc_accent_red),
                context.getString(StringResources.business_activity_analytics_above_threshold)
            )
        )
    }

    /**
     * Returns a color resource for ContextColors.resolveColor; only key 0 uses it.
     */
    protected abstract fun getMetricColor(): Int
}
