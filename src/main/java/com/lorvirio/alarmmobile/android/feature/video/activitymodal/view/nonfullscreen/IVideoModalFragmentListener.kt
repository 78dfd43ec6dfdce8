/*
 * A single no-argument callback signaling that the video has fully loaded.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen

interface IVideoModalFragmentListener {
    fun onVideoFullyLoaded()
}
