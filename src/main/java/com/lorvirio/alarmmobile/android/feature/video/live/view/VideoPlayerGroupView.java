package com.lorvirio.alarmmobile.android.feature.video.live.view;

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraMemberModel;

/**
 * A group view is itself a CompositeVideoPlayerView and also exposes each camera's own player.
 */
public interface VideoPlayerGroupView extends CompositeVideoPlayerView {
    CompositeVideoPlayerView getSingleVideoPlayer(CameraMemberModel cameraMember);

    int getNumberOfCamerasInGrid();
}
