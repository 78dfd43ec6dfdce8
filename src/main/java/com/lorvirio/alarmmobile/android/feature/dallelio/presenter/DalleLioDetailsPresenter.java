/*
 * Declares the details screen presenter, bound to DalleLioDetailsView and SpanListener: starting
 * with one event's data, paging, downloading and sharing files, deletion, and network, upload and
 * reload callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDetailsView;

import java.io.File;
import java.util.ArrayList;

import app.mvp.BasePresenter;

import app.presenter.SpanListener;

public interface DalleLioDetailsPresenter extends BasePresenter<DalleLioDetailsView, SpanListener> {
    void deleteEvent();

    void showProgress();

    /**
     * The implementation uses the length of filesId as the number of files that must be collected
     * before sharing.
     */
    void startDetails(long eventId, long sensorId, int[] filesId, String title, String description);

    void setCurrentIndex(int selectedPosition);

    void onFileDownloaded(File file);

    void showEmptyState();

    void onFileAdded(ArrayList<File> files, File newFile);

    void markPending();

    void onNetworkChanged(boolean online);

    void onPlayClicked();

    void onUploadStateChanged(boolean uploading);

    void downloadFiles();

    void onShowDetails();

    void prepareFileList();

    void showMenu();

    void requestDeleteEvent(long eventId);

    void onReloadRequested();
}
