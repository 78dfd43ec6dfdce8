/*
 * Declares the simple page holder, which keeps every VideoPageViewHolder2 behaviour unchanged.
 */
package app.camera.view

class VideoPageViewHolderSimple(videoPageViewHolderParams: VideoPageViewHolderParams) :
    VideoPageViewHolder2(videoPageViewHolderParams)
