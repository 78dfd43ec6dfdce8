/*
 * A player grid that hands out each camera's single player and reports its camera count.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import app.camera2.CameraMember;

public interface VideoPlayerGroupView extends CompositeVideoPlayerView {
    CompositeVideoPlayerView getSingleVideoPlayer(CameraMember cameraMember);

    int getNumberOfCamerasInGrid();
}
