/*
 * Access to the views of one card item: setting its time, title, status image and description, and
 * getting its arrow, glyph, container and root views.
 */
package app.cardview

import android.widget.ImageView
import android.widget.LinearLayout

interface CardBusinessView {
    fun setTimeText(timeText: String)
    fun getArrowView(): ImageView
    fun setStatusDescription(desc: String)
    fun setStatusImage(res: Int)
    fun getRootView(): LinearLayout
    fun setItemTitle(desc: String)
    fun getStatusGlyphView(): ImageView
    fun getItemAllView(): LinearLayout
}
