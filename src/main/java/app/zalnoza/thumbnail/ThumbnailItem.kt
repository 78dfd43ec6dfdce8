/*
 * Lets any item expose the status that drives its thumbnail loading views.
 */
package app.zalnoza.thumbnail

interface ThumbnailItem {
    val status: ThumbnailStatus
}
