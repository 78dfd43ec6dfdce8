/*
 * Turns a list of camera groups into live video pages. View holders come from a shared factory
 * keyed on the presenter's tag. Each bind records the holder in a set and passes the holder and
 * its model to the presenter. getItemViewType and createItemViewHolder share the int view type:
 * the factory computes it from the item, and createItemViewHolder reads it back as a DeviceKind
 * value. When a page leaves the window, the presenter is told about the camera change.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.camera.view.VideoPageViewHolder;
import app.camera.view.VideoPageViewHolderFactory;
import app.camera.view.VideoPageViewHolderParams;
import app.camera2.CameraGroupModel;
import app.core2.AlarmAppContract;
import app.devices.ui.DeviceKind;
import app.video.live2.LiveVideoView;

import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter;

import app.settings.AppSettings;

import java.util.HashSet;
import java.util.Set;

import permissions.PermissionsDelegate;

public class LiveVideoAdapter extends BaseViewHolderAdapter<VideoPageViewHolder, CameraGroupModel> {

    private final MultipleLiveVideoPresenter presenter;
    private final AlarmAppContract sessionProvider;
    private final boolean tellaDor;

    /**
     * Every holder bound so far. Entries are added on each bind and this class never removes them.
     * Because it is a set, a recycled holder that is bound again is stored once.
     */
    private final Set<LiveVideoView> boundViewHolders;

    private final boolean liveAllowed;

    private final PermissionsDelegate cameraSettings;

    private final AppSettings liveViewConfig;

    private final boolean audioEnabled;

    public LiveVideoAdapter(MultipleLiveVideoPresenter presenter, int layoutResId, AlarmAppContract sessionProvider, boolean tellaDor, boolean liveAllowed, PermissionsDelegate cameraSettings,
                            AppSettings liveViewConfig, boolean audioEnabled) {
        super(layoutResId, new DashboardCardDiffCallback());
        this.presenter = presenter;
        this.sessionProvider = sessionProvider;
        this.tellaDor = tellaDor;

        boundViewHolders = new HashSet<>();

        this.liveAllowed = liveAllowed;

        this.cameraSettings = cameraSettings;

        this.liveViewConfig = liveViewConfig;

        this.audioEnabled = audioEnabled;
    }

    /**
     * Returns the live set itself, not a copy, so changes made by callers affect this adapter's
     * set.
     */
    public Set<LiveVideoView> getBoundViewHolders() {
        return boundViewHolders;
    }

    @Override
    public VideoPageViewHolder createItemViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // The factory chooses the page layout from the presenter tag, the base layout id and the
        // audio flag, so one adapter can inflate different layouts.
        View cellView = inflater.inflate(VideoPageViewHolderFactory.INSTANCE.getLayoutId(presenter.getTag(), layoutResId, audioEnabled), parent, false);
        // The sixth argument is true only when live video is allowed and the presenter is not in
        // single-camera mode. For example, liveAllowed true with single-camera mode gives false.
        VideoPageViewHolderParams params = new VideoPageViewHolderParams(cellView,
                presenter,
                sessionProvider,
                tellaDor,
                DeviceKind.Companion.fromValue(viewType),
                liveAllowed && !presenter.isSingleCameraMode(),
                cameraSettings,
                liveViewConfig,
                audioEnabled);
        // The same tag and view type that chose the layout also choose the holder class.
        VideoPageViewHolder holder = VideoPageViewHolderFactory.INSTANCE.createViewHolder(presenter.getTag(), viewType, params);

        // Holders created while the presenter is visible start playback at once. The second
        // argument is false only for doorbell devices.
        if (presenter.isVisible()) {
            holder.startCameraPlayback(null, DeviceKind.Companion.fromValue(viewType) != DeviceKind.DOORBELL);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(VideoPageViewHolder holder, int position) {
        // Recorded before the presenter handles the model.
        boundViewHolders.add(holder);
        CameraGroupModel model = getItem(position);
        presenter.onCameraSelected(holder, model);
    }

    @Override
    public void onViewDetachedFromWindow(VideoPageViewHolder holder) {
        // The base detach handling runs first, then the presenter is told that this holder left
        // the window.
        super.onViewDetachedFromWindow(holder);
        presenter.onCameraChanged(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The model's view type and the audio flag are mapped to the int that createItemViewHolder
        // later receives.
        return VideoPageViewHolderFactory.INSTANCE.getViewType(getItem(position).getViewType2(), audioEnabled);
    }
}
