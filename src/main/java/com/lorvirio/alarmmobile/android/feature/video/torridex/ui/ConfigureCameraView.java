/*
 * Contract the configure-camera presenter uses to run the install list screen. It pushes list
 * updates, asks for dialogs and navigation, loads or clears row images, checks network state and
 * reports analytics. In ConfigureCameraFragment the dialogs answer through request codes in
 * onActivityResult, and the open methods that check readiness pop the wizard back stack first.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.widget.ImageView;

import app.camera.install.ConfigureCameraViewData;
import app.util2.PollingController;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraPresenter;

import java.util.List;

/**
 * Configure camera view.
 */
public interface ConfigureCameraView extends DraleRoView<ConfigureCameraPresenter> {
    void openSelectCameraModel();
    void loadImage(ImageView view, String url);
    void openInstallationCommands(SharedInstallingCamera camera);
    void showConnectFailureDialog();
    boolean hasNetworkConnection();
    void openSearchEthernetDevices();
    void hideRefreshing();
    void trackSelectionEvent(PollingController.PollStatus status);
    void trackInstallEvent(PollingController.PollStatus status);
    void openTroubleshooting(int position);
    void openInstallationStep(SharedInstallingCamera camera);
    void showCameraDialog(InstallingCamera camera);
    void showStillConnectedWarning();
    /**
     * The old and new view data decide whether the header and footer changed, and newData is
     * diffed against the cameras already shown.
     */
    void updateCameras(ConfigureCameraViewData oldViewData, ConfigureCameraViewData newViewData, List<SharedInstallingCamera> newData);
    void showReturnDialog();
    void clearImage(ImageView imageView);
    void setProgressVisible();
    void trackDrillDown();
}
