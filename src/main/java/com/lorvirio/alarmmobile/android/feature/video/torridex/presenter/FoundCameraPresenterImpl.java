/*
 * On start, reads the cached GetDraleRoInfoResponse, shows a loading header and asks the view to
 * scan Wi-Fi for the access-point name patterns it lists. The view reports matches back through
 * onWifiNetworksFound, which stores them and rebuilds the header and cards from each pair's second
 * element. A card click maps its position into that stored list, so onWifiNetworksFound must run
 * before any click.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.support.v4.util.Pair;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.AccessPointDetails;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.FoundCameraView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.List;

public class FoundCameraPresenterImpl extends AlarmPresenterImpl<FoundCameraView, AlarmNoClient>
        implements FoundCameraPresenter {

    /**
     * Refreshed on each onStart; scanForCameras assumes this response and its access-point list
     * are non-null.
     */
    private GetDraleRoInfoResponse mCachedResponse;
    /**
     * Pairs from the latest scan in card order, so card positions index directly into this list.
     */
    private List<Pair<String, String>>mFoundCameras;

    public FoundCameraPresenterImpl(AlarmApplication application) {
        super(application);
    }

    @Override
    public void onStart() {
        mCachedResponse = mAlarmApplication.getCachedResponse(GetDraleRoInfoResponse.class);

        getView().showLoadingHeader();
        getView().removeAllCards();
        scanForCameras();
    }

    @Override
    protected AlarmNoClient createClient() {
        return new AlarmNoClientImpl(mAlarmApplication, mAlarmApplication.getRequestProcessor(), this);
    }

    private void scanForCameras() {
        final List<String> apNamePatternsList = new ArrayList<>();

        for (AccessPointDetails accessPointDetails : mCachedResponse.getAccessPointDetailsList()) {
            apNamePatternsList.add(accessPointDetails.getApNamePattern());
        }

        if (apNamePatternsList.isEmpty()) {
            // An empty pattern list is only logged, and the scan still runs with it.
            BaseLogger.e("apNamePatternsList is empty");
        }

        getView().findAvailableWifiNetworksWithNames(apNamePatternsList);
    }

    @Override
    public void onCardSelectButtonClick(int position, String previousNetworkSsid) {
        BaseLogger.i("previousNetworkSsid = " + previousNetworkSsid);
        // Position must fall within the last found list, for example 0 or 1 when two networks were
        // found.
        Pair<String, String> foundCamera = mFoundCameras.get(position);
        getView().launchConnectingCameraFragment(foundCamera.first,foundCamera.second, previousNetworkSsid);
    }

    @Override
    public void onWifiNetworksFound(List<Pair<String, String>> foundWifiNetworks) {
        mFoundCameras = foundWifiNetworks;

        List<String> foundWifiSSIDs = new ArrayList<>();
        for (Pair<String, String> foundWifiNetwork : mFoundCameras) {
            foundWifiSSIDs.add(foundWifiNetwork.second);
        }

        getView().updateHeaderToDevicesFoundText(mFoundCameras.size());
        // With zero networks the description is hidden and no cards are added, and clearing the
        // cards first keeps them from piling up across repeated scans.
        getView().showHeaderDescription(mFoundCameras.size() > 0);
        getView().hideHeaderSpinner();
        getView().removeAllCards();
        getView().addFoundCameraCards(foundWifiSSIDs);
    }
}
