/*
 * Supplies video feed page indicator colors, resolving both from the context's color resources
 * each time they are read instead of caching them.
 */
package video.paging

import android.content.Context
import compat.ContextColors
import app.res.ColorRes

data class VideoFeedPagingSelector(
    private val context: Context
) : PageIndicatorColors {

    override val inactiveColor: Int
        get() = ContextColors.getColor(context, ColorRes.page_indicator_inactive_on_non_white_background_more_transparent)

    override val activeColor: Int
        get() = ContextColors.getColor(context, ColorRes.page_indicator_active_on_non_white_background)
}
