/*
 * View contract the installation-commands presenter uses to run the page-based Wi-Fi provisioning
 * screen. It switches pages, fills scanned, recent and saved network lists, toggles the next
 * button and loading dialog, and restarts, exits or moves on to configuration. Calls that change a
 * page's content assume the matching show…Page call came first.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SendInstallationCommandsPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse;

import setupoptions.CameraSetupOptions;

import java.util.List;

import app.model4.IntStringMap;

public interface SendInstallationCommandsView extends DraleRoView<SendInstallationCommandsPresenter> {

    void showWifiPage();
    void showCameraPage();
    void showWifiListEmpty();
    void showWifiNetworks(List<WifiNetworkListItem> wl, boolean showSignalStrength);
    void showWifiList();
    void showWifiListPage();
    void showNetworkSetupPage();
    void showSetupPage(String failWarning);
    void showAddDevicesPage();
    void showCameraAddPage();
    void showDisconnectWarning();
    /**
     * Builds one settings form per pairing option and gives the listener to each form; retry
     * selects the second tab.
     */
    void setupNetworkSetupPage(WifiNetworkListItem selectedNetworkSsid, List<CameraSetupOptions> pairingRange, WifiSettingsForm.ChannelListener channelListener, boolean retry, BaseInstallationInfoResponse error);
    void showLoadingDialog();
    void hideLoadingDialog();

    void showRecentNetworks(List<StoredWifiCredentials> routers);
    void showSavedNetworks(List<StoredWifiCredentials> networks);
    void showPermissionRationale(String title, String message);
    void hideWifiStatus();
    void hideNextButton();
    void setNextButtonText(String nextTitle);
    void showNextTitle();
    void hideNextTitle();
    void finishPage();
    void hideWifiContent();
    void updateDeviceStatus(InstallableModel installableModel, String failWarning);
    /**
     * SendInstallationCommandsFragment only reports the message to analytics here.
     */
    void showToast(String message);

    void navigateToConfigure(String installationId);

    /**
     * Request built from the visible form; SendInstallationCommandsFragment returns null while no
     * forms exist.
     */
    IntStringMap getProvisionDetails();
    void showVerifyError();
    void exitInstallation();
    void restartInstallation(InstallableModel installableModel);

    /**
     * The camera currently selected in the shared installing list.
     */
    SharedInstallingCamera getSharedCamera();
}
