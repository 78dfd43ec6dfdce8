package app.camera.view

import app.resources2.LayoutIds

/**
 * The kinds of video page on the feature screen. The kind's layout is also its view type, so a
 * view type leads back to its kind. Compact pages (the grid layout) get the compact holder, the
 * others the simple one.
 */
enum class VideoPageViewHolderKind(private val layout: Int, private val compact: Boolean) {
    MVTU_COMPACT_CAMERA(LayoutIds.video_camera_item_rounded_mvtu_grid, true),
    MVTU_COMPACT_DOORBELL(LayoutIds.video_camera_item_rounded_mvtu_grid, true),
    MVTU_NORMAL_CAMERA(LayoutIds.video_camera_item_rounded_mvtu, false),
    MVTU_NORMAL_DOORBELL(LayoutIds.video_camera_item_rounded_mvtu, false);

    fun layoutRes(): Int = layout

    fun isSimple(): Boolean = !compact

    companion object {
        fun fromViewType(viewType: Int): VideoPageViewHolderKind =
            entries.firstOrNull { it.layout == viewType } ?: MVTU_NORMAL_CAMERA
    }
}
