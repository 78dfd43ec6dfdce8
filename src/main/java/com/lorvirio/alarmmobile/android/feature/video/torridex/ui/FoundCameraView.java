/*
 * Lists the calls FoundCameraPresenter makes on its screen: clearing and adding camera cards,
 * starting a Wi-Fi scan, switching the header between the searching state and the devices-found
 * state, and moving on to the connecting step.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.FoundCameraPresenter;

import com.lorvirio.alarmmobile.android.presenter.AlarmView;

import java.util.List;

/**
 * Contract for the {@link FoundCameraFragment}.
 */
public interface FoundCameraView
    extends DraleRoView<FoundCameraPresenter>, AlarmView<FoundCameraPresenter>
{
    void removeAllCards();

    /**
     * Each name's index in this list is the position its card reports back when it is selected.
     */
    void addFoundCameraCards(List<String> cameraNames);

    void findAvailableWifiNetworksWithNames(List<String> networkNames);

    /**
     * Used after a card is chosen. The fragment adds the camera name and model before opening the
     * connecting screen.
     */
    void launchConnectingCameraFragment(String cameraSsid,
                                        String cameraMacAddress,
                                        String previousNetworkSsid);

    void updateHeaderToDevicesFoundText(int devicesFound);

    void showHeaderDescription(boolean showDescription);

    void hideHeaderSpinner();

    void showLoadingHeader();
}
