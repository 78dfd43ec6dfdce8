/*
 * Declares what the multi-camera live video screen can ask of its presenter: lifecycle steps,
 * paging and selection changes, stream and preset requests, and state queries. It is typed to
 * MultipleLiveVideoView through BasePresenter, and many callbacks take that view as their first
 * argument, so an implementer is told which view instance is calling. It also takes on the members
 * of LiveVideoController and LiveVideoModel.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import livevideo.LiveVideoController;
import app.livevideo.presenter.LiveVideoModel;
import app.livevideo.presenter.PtzPresetListener;

import app.mvp.BasePresenter;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.video.live2.LiveVideoView;
import app.analytics4.UiEvent;
import app.streamlog.UploadTask;

import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;

import java.util.ArrayList;
import java.util.List;

/**
 * The second type argument is PtzPresetListener, the interface FullscreenLiveVideoPresenter
 * implements, so both presenters share that listener type.
 */
public interface MultipleLiveVideoPresenter extends BasePresenter<MultipleLiveVideoView, PtzPresetListener>, LiveVideoController, LiveVideoModel {
	void onViewCreated(MultipleLiveVideoView multipleLiveVideoView);

	void onStreamRequested(MultipleLiveVideoView multipleLiveVideoView, int position, UiEvent uiEvent);

	void onItemClicked(MultipleLiveVideoView multipleLiveVideoView, int position, UiEvent uiEvent);

	void onTitleChanged(MultipleLiveVideoView multipleLiveVideoView, String title);

	/**
	 * onViewStarted and onViewDestroyed take no view argument, unlike onViewCreated, onViewPaused
	 * and the other view steps.
	 */
	void onViewStarted();

	void onResume();

	void onNameChanged(MultipleLiveVideoView multipleLiveVideoView, String namedIndex);

	void onSelectionUpdated(List<Integer> favoriteIds, int groupId, ArrayList<Integer> deviceIds, boolean canFilterLocks);

	void setLoadingEnabled(boolean handleSearchStates);

	void onViewReset(MultipleLiveVideoView multipleLiveVideoView);

	int getSelectedPosition();

	/** Whether the pages' cells take touches, as the pages' holder asks it. */
	boolean isInteractionEnabled();

	void onIdsUpdated(int groupId, ArrayList<Integer> deviceIds, boolean canFilterLocks);

	void onCameraIndexChanged(MultipleLiveVideoView multipleLiveVideoView, int camera);

	void onRangeChanged(MultipleLiveVideoView multipleLiveVideoView, int first, int second);

	void onPageChanged(int groupId, int size);

	void onViewPaused(MultipleLiveVideoView multipleLiveVideoView);

	void onViewAttached(MultipleLiveVideoView multipleLiveVideoView);

	void onViewDetached(MultipleLiveVideoView multipleLiveVideoView);

	void onSearchQuery(String query);

	void onCameraChanged(LiveVideoView result);

	UploadTask getDataSource();

	void setPaused(boolean onPauseCalledWithCameras);

	void onFlagsChanged(MultipleLiveVideoView multipleLiveVideoView, boolean secondPage, boolean b);

	CameraMember getStreamSource();

	void onViewStopped(MultipleLiveVideoView multipleLiveVideoView);

	void onItemsChanged(int groupId, List<Integer> modifiedClasses);

	/**
	 * This has the same signature as the view's onPermissionsResult, so the arguments can be
	 * passed across unchanged.
	 */
	void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	boolean isFinished();

	void onStop();

	void onDestroy();

	void onSelectionChanged(int index, List<Integer> groupId);

	void onOrientationChanged(int newConfig);

	void onViewDestroyed();

	void setFullscreenMode(boolean b);

	void onCameraSelected(LiveVideoView liveVideoView, CameraGroupModel streamListItem);

	void onPresetSelected(String stream, boolean cameraIndex, PanTiltPreset preTitlePosition);

	void onIndexChanged(MultipleLiveVideoView thisView, int previousStreamListPosition);

	@Override
	boolean isVisible();

	void onPositionSelected(int index);

	@Override
	boolean isActive();

	void onViewResumed(MultipleLiveVideoView video);

	String getTag();

	/**
	 * The screen is about to close: the streams stop before it leaves.
	 */
	void onCloseRequested();

	/**
	 * Releases the players of the cameras shown.
	 */
	void release();

	/**
	 * Whether the screen shows one camera only (the fullscreen screen's LIMIT_TO_ONE_CAMERA).
	 */
	boolean isSingleCameraMode();

	/**
	 * Whether the screen was launched from a shortcut.
	 */
	void setPaused2(boolean launchedFromShortcut);

	/**
	 * The settings menu was clicked.
	 */
	void onStop3();
}
