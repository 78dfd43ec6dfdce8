/*
 * Base for analytics tiles. It registers a shared not-reporting style and offers a helper that
 * builds a style from only a color and a label. The ThresholdTile and TrafficTile initializers use
 * that helper to register their own state keys.
 */
package app.occupancy

import android.content.Context
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import compat.ContextColors
import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources

abstract class ActivityTile(context: Context, tileSize: Int) : AccessibleItem(tileSize) {

    companion object {}

    // style shown while the tile does not report
    init {
        // This runs before any subclass init block, so key -1 is registered before ThresholdTile
        // or TrafficTile add their own keys.
        put(
            -1,
            ActionStyle(
                DrawableResources.icn_tile_baa_not_reporting,
                DrawableResources.icn_tile_baa_not_reporting,
                ContextColors.resolveColor(context, ColorRes.button_gray),
                context.getString(StringResources.baa_not_reporting),
                background = DrawableResources.icn_tile_background_hd
            )
        )
    }

    /**
     * The background drawable fills both icon slots and the background, so styles built here
     * differ only in color and label.
     */
    protected fun createTuple(tupleColor: Int, tupleStr: String): ActionStyle {
        return ActionStyle(
            DrawableResources.icn_tile_background_hd,
            DrawableResources.icn_tile_background_hd,
            tupleColor,
            tupleStr,
            background = DrawableResources.icn_tile_background_hd
        )
    }
}
