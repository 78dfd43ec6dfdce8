/*
 * Lists the calls ZalnoZaVideoPresenter makes on its view to drive a saved-clips screen. These
 * cover loading and empty states, list selection and paging, snapshot display, clip playback and
 * its controls, and the share, delete and edit dialogs. Every method declared here returns void,
 * so none of these calls carries a result back to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment;

import android.net.Uri;

import app.camera.presentation.SignalQuality;
import app.doorbell2.ItemPresentable;
import app.doorbell2.BraleRioSortOrder;

import aisearch.ui.AiSearchListener;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.ZalnoZaVideoPresenter;

import app.capability.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the saved-clips screen, driven by ZalnoZaVideoPresenter through MvpView; it also
 * receives AI search events as an AiSearchListener.
 */
public interface ZalnoZaVideoView extends MvpView<ZalnoZaVideoPresenter>, AiSearchListener {

    void showLoadingIndicator();

    void showNoClips();

    void clearSelection();

    void showClip(BraleRio clip);

    void setItemSelected(int itemIndex, boolean checked);

    void showLoadResult(String message);

    void refreshList();

    void showShareSheet();

    void hideLoadingIndicator();

    void hideShareSheet();

    /**
     * Takes the sort order in effect, as does showPlaybackError, while setSortOrder takes a plain
     * int.
     */
    void showLoadFailure(BraleRioSortOrder sortOrder);

    void setRefreshing(boolean enabled);

    void showSnapshots(List<ItemPresentable> items, boolean switchOnEmpty);

    void setSaveEnabled(boolean enabled);

    void clearSnapshots();

    void showRetry();

    void onPlaybackStarted();

    void setPlayPauseVisible(boolean visible);

    void showSpinner();

    void showPlayer();

    void hidePlayer();

    void seekToTime(long time);

    /**
     * progress is a boxed Integer, so callers may pass null, unlike the int color and boolean
     * selected.
     */
    void updateTrackProgress(Integer progress, int color, boolean selected);

    void setTrackEnabled(int trackIndex, boolean enabled);

    void setMuted(boolean muted);

    void dismissDialog();

    void showErrorDialog();

    void setCurrentPage(int page);

    void setShareEnabled(boolean enabled);

    void showCompleted();

    void setPageSize(int pageSize);

    /**
     * Takes the names as an ArrayList rather than the List interface used by showSnapshots.
     */
    void showNames(ArrayList<String> names);

    void showSnapshot(Snapshot snapshot);

    void showEmptyView();

    void setLoopEnabled(boolean loopEnabled);

    void hideOptions();

    void setSortOrder(int sortOrder);

    void setControlsVisible(boolean visible, boolean animated);

    void playUri(Uri uri);

    void setFullscreenEnabled(boolean enabled);

    void showOptions();

    void showStatus();

    void hideStatus();

    void resumePlayback();

    void hideNames();

    void pausePlayback();

    void resetPlayer();

    void notifyDataChanged();

    void setDeleteEnabled(boolean enabled);

    void showToast();

    void showDeleteSuccess();

    void showDeleteConfirm();

    void finishActivity();

    void invalidateOptionsMenu();

    void setRotation(int rotation);

    void showRetryButton();

    void hideEditDialog();

    void showEditDialog();

    void showPlaybackError(BraleRioSortOrder sortOrder);

    void showPageNumber(int page);

    void onShareClicked();

    /**
     * Combines a string resource id, a SignalQuality and a free-form message in one call.
     */
    void showClipMessage(int messageResId, SignalQuality signalQuality, String message);

    void finishLoading();
}
