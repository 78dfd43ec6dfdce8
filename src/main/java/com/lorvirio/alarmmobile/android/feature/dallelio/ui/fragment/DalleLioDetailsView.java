/*
 * Presenter-facing contract for the image details screen. The presenter pushes text, pager data,
 * button states, file actions and dialogs through these calls, and the implementing fragment turns
 * each call into view changes. Paired show and hide methods toggle one action each, and
 * prepareDownload and showFileAction start saves whose results go back to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.DalleLioDetailsPresenter;

import app.image.ImageUrl;

import java.io.File;
import java.util.ArrayList;

import app.capability.MvpView;

public interface DalleLioDetailsView extends MvpView<DalleLioDetailsPresenter> {
    void setTimestampText(String timestamp);

    void setDeviceName(String deviceName);

    void showPager(int selectedFrame, long correlatedId, int[] uploadedFrames);

    void scrollToPosition(int selectedFrame);

    void onImageDeleted();

    void blinkCloseIcon();

    void showShareButton();

    void hideShareButton();

    void showDownloadButton();

    void hideDownloadButton();

    void showTrashButton();

    void hideTrashButton();

    void onShareFiles(ArrayList<File> previouslyDownloaded);

    void showFileAction(File previouslyChecked, ImageUrl url, ArrayList<File> previouslyDownloaded);

    void closeScreen();

    void prepareDownload(File previouslyChecked, ImageUrl url);

    void showDownloadStarted();

    void showDownloadCompleteSnackbar(File destFile);

    void onDownloadFailed();

    void hideProgress();

    void openAppSettings();

    void showStoragePermissionNeeded();

    void requestStoragePermission();

    void showDeleteDialog(long correlatedId);

    void showStorageFullError();

    void onStorageFullError();

    void showShareFailed();
}
