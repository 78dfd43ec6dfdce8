/*
 * Lists the calls DoorbellPresenter can make on a doorbell screen through MvpView. The show, set,
 * update and dismiss methods push state into the view. The is and get methods let the presenter
 * query current input and view state, such as toggles, Wi-Fi fields, settings visibility and
 * permission.
 */
package com.lorvirio.alarmmobile.android.fragment;

import app.camera.presentation.CameraListItemPresentable;
import app.capability.MvpView;
import kotlin.Triple;

import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellPresenter;
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;

import java.util.ArrayList;
import java.util.List;

import trouble.sheet.TroubleItemActionSheetItem;

public interface DoorbellView extends MvpView<DoorbellPresenter> {
    void showErrorMessage(int message);

    void showSettings(DoorbellSettingsConfig config);

    void showEmptyState();

    void showRecoveryInfo(DoorbellRecoveryInfo info);

    /**
     * Lets the presenter ask the view whether a recovery is currently in progress.
     */
    boolean isRecoveryInProgress();

    void setSpinnerIndex(int selectedIndex);

    void showCytaFen();

    /**
     * Carries the in-progress flag together with the recovery info, unlike showRecoveryInfo, which
     * takes only the info.
     */
    void showRecoveryState(boolean inProgress, DoorbellRecoveryInfo info);

    void updateToggles(boolean autoRecovery, boolean notifyOnFail);

    /**
     * Returns three strings grouped in a kotlin Triple, which callers read by position as first,
     * second and third.
     */
    Triple<String, String, String> getWifiCredentials();

    void showMessage(int messageId);

    void showProgress();

    void hideProgress();

    boolean isAutoRecoveryEnabled();

    /**
     * Takes an ArrayList of integers plus the recovery info; showSelectedCameras takes its own
     * ArrayList named serverIds.
     */
    void showCameraSelection(ArrayList<Integer> items, DoorbellRecoveryInfo info);

    void dismissDialog();

    boolean isLiveVideoEnabled();

    boolean isChannelAvailable();

    void setRecoveryEnabled(boolean showRecoveryEnabled);

    void showRecoveryDetails(DoorbellRecoveryInfo info);

    void showWarning(int messageId);

    void showRecoveryError(DoorbellRecoveryInfo info);

    String getSsid();

    void showCameraList(List<CameraListItem> selected, List<CameraListItemPresentable> enumerated);

    void showBanner(TroubleItemActionSheetItem item);

    void setSwitchEnabled(boolean enabled);

    void showSelectedCameras(ArrayList<Integer> serverIds);

    void refreshView();

    boolean isPermissionGranted();

    boolean isSettingsOpen();

    void showRecoveryPrompt(DoorbellRecoveryInfo info);

    void showErrorState(int message);

    // The members below are the ones DoorbellFragment implements under these names.
    void showNoDoorbellCameras();

    void showConfirmMessage(int deviceId);
}
