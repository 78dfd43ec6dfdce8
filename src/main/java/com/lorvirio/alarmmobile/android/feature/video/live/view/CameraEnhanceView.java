package com.lorvirio.alarmmobile.android.feature.video.live.view;

import app.camera2.CameraMember;

/**
 * The enhanced (zoomed-in) mode controls of a live camera page: its button, its progress while
 * the camera switches, and the page in or out of enhanced mode.
 */
public interface CameraEnhanceView {
    void showEnhanceButton(CameraMember cameraMemberModel, boolean showEnhancedModeOverlay, boolean enabled, int overlayColor);

    void showEnhanceProgressBar(CameraMember cameraMemberModel, boolean showProgress, boolean animateEnhanceButton);

    void updateEnhancedModeView(CameraMember cameraMemberModel, boolean showEnhancedGroupView, int overlayColor);

    void updateUnenhancedModeView(CameraMember cameraMemberModel, boolean animate);
}
