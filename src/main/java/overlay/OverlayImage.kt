package overlay

import android.graphics.Bitmap

/**
 * One stamp image of the overlay list, at [position] in the requested URL order. Until it is
 * downloaded both bitmaps and the url are null; then [bitmap] is the full image and [imageData]
 * the copy scaled to the overlay height.
 */
class OverlayImage(
    val position: Int,
    val bitmap: Bitmap?,
    val imageData: Bitmap?,
    val url: String?
)
