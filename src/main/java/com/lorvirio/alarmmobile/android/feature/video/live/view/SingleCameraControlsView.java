package com.lorvirio.alarmmobile.android.feature.video.live.view;

import com.lorvirio.alarmmobile.android.feature.video.live.model.BottomCameraControlsConfig;
import app.camera2.CameraMember;
import com.lorvirio.alarmmobile.android.feature.video.live.model.TopCameraControlsConfig;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.CameraSirenViewControls;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.CameraSirenViewListener;

/**
 * Controls and their associated callbacks on the Single Camera view.
 */
public interface SingleCameraControlsView extends CameraSirenViewControls {

    /**
     * Show or hide the view mode toggle on the video player.
     */
    void enableGridViewToggle(boolean enabled);

    /**
     * Show the bottom camera controls container.
     */
    void showBottomCameraControlsContainer(BottomCameraControlsConfig cameraControlsConfig);

    /**
     * Show the top camera controls container.
     */
    void showTopCameraControlsContainer(TopCameraControlsConfig cameraControlsConfig);

    /**
     * Hide the camera overlay controls
     */
    void hideCameraOverlayControls();

    /**
     * Show the button that changes between fullscreen and normal view mode.
     */
    void showFullscreenAndMinimizeButtons(ButtonsVisibilityParams buttonsVisibilityParams);

    /**
     * Update seasonal button for enabled/disabled state
     */
    void updateSeasonalLoading(boolean isLoading);

    /**
     * @return Whether the bottom camera controls are currently being displayed to the user.
     */
    boolean areBottomCameraControlsVisible();

    /**
     * @return Whether the top camera controls are currently being displayed to the user.
     */
    boolean areTopCameraControlsVisible();


    /**
     * Extends CameraSirenViewListener, so siren callbacks arrive on the same listener as the
     * camera control clicks.
     */
    interface SingleCameraControlsViewListener extends CameraSirenViewListener {

        void fullscreenButtonClicked();

        /**
         * This is the only click callback here that names its camera. The other buttons act on the
         * camera the view currently shows.
         */
        void gridViewToggleButtonClicked(CameraMember cameraMemberModel);

        void presetsButtonClicked();

        void recordNowButtonClicked();

        void recordedButtonClicked();

        void seasonalButtonClicked();

        void fullscreenDoorbellButtonClicked();
    }

    /**
     * Enable or disable the Recorded button without changing whether it is shown.
     */
    void enableRecordedButton(boolean isEnabled);

    void updateCameraName(Boolean isv3, String cameraName);

    void showGridViewToggle();

    void showRecorded();
}
