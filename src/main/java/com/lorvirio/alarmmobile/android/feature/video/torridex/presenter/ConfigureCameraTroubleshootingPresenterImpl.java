/*
 * Shows troubleshooting for one camera of the installing list and routes a restart by device group
 * and installation mode. onResume6 loads the camera at the fixed index and fills the heading,
 * description, subtitle and button visibility. The click handlers then act on that camera, so they
 * need a prior resume. A restart may replace the selected camera with a fresh BLE mode camera
 * before opening the naming step or marking it.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraTroubleshootingView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.NameVideoDeviceFragment;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.torvavio.RequestClient;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;

import app.jallenix.wizard.ConnectionMode;
import app.jallenix.wizard.DeviceKind;

import app.controller.LoginCommandHandler;
import app.controller.NoOpCommandHandler;

public class ConfigureCameraTroubleshootingPresenterImpl
        extends AlarmPresenterImpl<ConfigureCameraTroubleshootingView, LoginCommandHandler>
        implements ConfigureCameraTroubleshootingPresenter {

    /**
     * Index into the view's installing list; fixed at construction and read again on each resume.
     */
    private final int cameraIndex;
    /**
     * Set in onResume6 and null until then.
     */
    private SharedInstallingCamera installingCamera;

    public ConfigureCameraTroubleshootingPresenterImpl(AlarmAppContract host, SystemGroupStore systemState,
                                                       RequestClient requester, int cameraIndex) {
        super(host, systemState, requester);
        this.cameraIndex = cameraIndex;
    }

    /**
     * Prepares a BLE camera and then either opens the name device step or marks it,
     * depending on {@link #isNameScreenAbsent()}.
     */
    private void refreshInstallState() {
        if (getView() == null) {
            return;
        }

        // Runs before the branch, so the selected camera is already the BLE mode one whichever
        // screen follows.
        prepareBleCamera();

        if (isNameScreenAbsent()) {
            getView().openNameDevice(installingCamera.getInstallableModel().getGroup());
        } else {
            getView().markNameDeviceStep();
        }
    }

    private void prepareBleCamera() {
        // A new camera carrying only BLE mode and the troubleshooting camera's model replaces the
        // list's selected camera.
        SharedInstallingCamera ble = new SharedInstallingCamera();
        ble.setInstallStatus(ConnectionMode.BLE_MODE);
        ble.setInstallableModel(installingCamera.getInstallableModel());
        getView().getInstallingCameraList().setSelectedCamera(ble);
    }

    /**
     * Returns true if name device view will not be in the list
     *
     * @return true if name device view will not be in the list
     */
    private boolean isNameScreenAbsent() {
        if (getView() == null) {
            return true;
        }

        // Each entry is compared with the canonical class name of NameVideoDeviceFragment. A match
        // returns false; no match, or no view, returns true.
        for (String ssid : ((ConfigureCameraTroubleshootingView) getView()).getSsidList()) {
            if (ssid.equals(NameVideoDeviceFragment.class.getCanonicalName())) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected LoginCommandHandler createComponent() {
        return new NoOpCommandHandler();
    }

    @Override
    public void onRestartClicked() {
        getView().logDebug("Restart");

        // Chime devices always restart in AP mode at MAC entry, whatever their current status.
        if (installingCamera.getInstallableModel().getGroup() == DeviceKind.CHIME) {
            getView().getInstallingCameraList().getSelectedCamera().setInstallStatus(ConnectionMode.AP_MODE);
            getView().openEnterMac(installingCamera.getInstallableModel());
        } else {
            // Default to current status
            getView().getInstallingCameraList().getSelectedCamera().setInstallStatus(installingCamera.getInstallStatus());

            // Route user to next page
            switch (installingCamera.getInstallStatus()) {
                case BLE_MODE:
                    refreshInstallState();
                    break;

                // In AP mode a pending camera takes the same route as BLE mode; otherwise the LED
                // tutorial opens.
                case AP_MODE:
                    if (installingCamera.isPendingState()) {
                        refreshInstallState();
                    } else {
                        getView().openLedTutorial(installingCamera.getInstallableModel());
                    }
                    break;

                // VPN mode opens the web tutorial by model name; any other mode only sets the
                // status and opens nothing.
                case VPN_MODE:
                    getView().openWebTutorial(installingCamera.getModelName());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackClicked() {
        getView().logDebug("Back");
    }

    @Override
    public void onResume6() {
        super.onResume6();
        this.installingCamera = getView().getInstallingCameraList().getCamera(cameraIndex);
        getView().setHeading(installingCamera.getCameraId());
        getView().setDescription(installingCamera.getRecoveryId());
        getView().setSubtitle(installingCamera.getInstallStatusText());
        // The retry and primary buttons follow the flags in the camera's installing state.
        getView().setRetryVisible(installingCamera.getInstallingCamera().getCanRetryInstallation());
        getView().setPrimaryVisible(installingCamera.getInstallingCamera().getCanRestartInstallation());
    }

    @Override
    public void onRetryClicked() {
        getView().logDebug("Retry");
        // Only resets the camera; no navigation follows.
        installingCamera.reset();
    }
}
