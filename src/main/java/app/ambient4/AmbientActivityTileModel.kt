package app.ambient4

import android.view.View
import app.res.ColorRes
import app.resources2.StringResources

/**
 * The model for view properties of the AmbientActivityTile.
 */
data class AmbientActivityTileModel(
    var stepsSummaryTextResId: Int = StringResources.ambient_no_activity,
    var stepsSummaryIconRotation: Float = 0f,
    var stepsSummaryIconColorResId: Int = ColorRes.black_60,
    var stepsSummaryIconVisibility: Int = View.VISIBLE,
    var progressBarModelCurrentValue: Int = 0,
    var progressBarModelIconColorResId: Int = ColorRes.gray_40
)
