/*
 * Single-method callback that receives the ThumbnailAdapterItem of a clicked thumbnail.
 */
package app.activityhistory3

import activityhistory.timeline.ThumbnailAdapterItem

interface ThumbnailClickListener {
    fun onThumbnailClicked(thumbnailItem: ThumbnailAdapterItem)
}
