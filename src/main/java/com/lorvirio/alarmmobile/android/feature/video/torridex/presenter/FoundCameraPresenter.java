/*
 * Presenter contract for the found-camera screen: it takes scanned Wi-Fi networks as string pairs
 * and handles a card's select button by position and previous SSID.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.support.v4.util.Pair;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.FoundCameraView;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient;

import java.util.List;

public interface FoundCameraPresenter extends DraleRoPresenter<FoundCameraView, AlarmNoClient> {
    void onCardSelectButtonClick(int position, String previousNetworkSsid);

    void onWifiNetworksFound(List<Pair<String, String>> foundCameras);
}
