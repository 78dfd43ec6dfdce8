/*
 * Defines what the continuous-recording presenter may ask of its screen. Through AlarmView it is
 * bound to ContinuousRecordingPresenter, and through StreamAdapter it also serves the video
 * streamer. The calls cover loading, error and empty states, timeline and calendar bottom sheets,
 * camera selection, overlay buttons, and moving to live or fullscreen views. Most timeline and
 * playback updates take a ContinuousRecorderState, so the presenter passes its whole state and the
 * view reads what it needs. Fullscreen and embedded screens implement the same contract, and calls
 * that do not apply to a screen can be no-ops there.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.ui.fragment;

import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecorderState;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingPlaybackType;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.PersistentContinuousStreamPlayer;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.presenter.ContinuousRecordingPresenter;
import com.lorvirio.alarmmobile.android.presenter.AlarmView;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;

import java.util.ArrayList;
import java.util.List;

public interface ContinuousRecordingView extends AlarmView<ContinuousRecordingPresenter>, StreamAdapter {
    void initContinuousRecording();

    void showNoStreamPermissionsView();
    void updatePlaybackProgress(ContinuousRecorderState camStates);

    void resetFixedAspectRatioScaleAndPosition();

    void detachSurfaceView();

    void showLoadingView();
    boolean isOnLoadingView();
    void updateView(ContinuousRecorderState camStates);
    void setSelectedCalendarDate(ContinuousRecorderState camStates);
    void updateTimelineEvents(ContinuousRecorderState camStates);
    void updateTimelineScrubberInitialState(ContinuousRecorderState camStates);
    void setSpeedButtonState(SupportedPlaybackSpeed supportedPlaybackSpeed);
    /**
     * The options list replaces what the scrubber offers; shouldSelectDefault tells the view
     * whether to also pick the default entry.
     */
    void updateTimelineScrubberPlaybackTypeOptions(ArrayList<ContinuousRecordingPlaybackType> cameraPlaybackOptions, boolean shouldSelectDefault);

    void expandTimelineScrubberBottomSheet();
    void collapseCalendarBottomSheet();

    void collapseTimelineScrubberBottomSheet();
    /**
     * A single call covers both directions: isFadingOut picks fade out or in, and isExpanding is
     * passed separately for the sheet state.
     */
    void fadeBottomSheetsInOrOut(boolean isFadingOut, boolean isExpanding);
    boolean timelineBottomSheetIsExpanded();

    void seekScrubberOutsideOfGap(ContinuousRecorderState camStates);

    void showInvalidSessionTokenView(ContinuousRecorderState camStates);

    void showCameraNotRespondingView(ContinuousRecorderState camStates);

    void showErrorFromBackend(String errorMessage);

    void showBottomSpacer();
    void startCameraSettingsView();

    /**
     * The player is handed over through a PresenterMailboxDelegate instead of directly, so the
     * fullscreen screen can take it from that delegate.
     */
    void startFullscreenView(PresenterMailboxDelegate<PersistentContinuousStreamPlayer> playerMd);

    boolean isLandscape();
    /**
     * The fullscreen implementation always answers true here, while isLandscape reports the
     * orientation on its own.
     */
    boolean isLandscapeFullscreen();

    void disableSettingsButton();

    void disableTimelineView();

    void setCameraList(List<String> cameraNames, int selectedPos);
    void hideVideoOverlayButtons(boolean isAnimated);

    /**
     * shouldHideTimeLine and shouldAnimate are independent, so the buttons can reappear with the
     * timeline left hidden and without animation.
     */
    void showVideoOverlayButtons(boolean shouldHideTimeLine, boolean shouldAnimate);

    /**
     * Looks up the stored camera MAC keyed by the given player name.
     */
    String getLastSelectedContinuousCameraMac(String playerName);

    void showNoCamerasView();

    void setLastLiveCameraSelected(String cameraId, String cameraName, boolean is1080pSupported);

    void goToLiveTab();

    void goToLiveLandscapeFullscreen();
    void setCameraSpinnerOverlayOnVideoSelection(int selection);

    void updateCameraSpinnerOverlayOnVideo(List<String> titlesArray);

    void setLastContinuousCameraSelected(String selectedCameraMac);

    float getVideoZoomScaleFactor();

    void setScaleGestureDetectorEnabled(boolean isEnabled);

    void showRtspError();

    void minimizeView();
}
