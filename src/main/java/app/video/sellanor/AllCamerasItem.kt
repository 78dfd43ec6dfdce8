/*
 * Stateless all-cameras row whose sort order is its layout id.
 */
package app.video.sellanor

import app.ui.card.Measurable2

object AllCamerasItem : Measurable2 {
    override val sortOrder: Int
        get() = layoutId
    val layoutId: Int
        get() = CameraGroupRowType.ALL_CAMERAS.layoutId
}
