/*
 * Presenter for the temperature-sensor card. It decides whether to redraw by comparing the cached
 * thermostat-list response with the last one it saw, then either pushes that response's sensor
 * list to the view or hides the card, depending on the cached dashboard flag. shouldRefreshCard is
 * the only place the stored response is set, so it must run before doRefreshCalled or onUpdate can
 * show anything.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;

import java.util.ArrayList;

public class CardTemperatureSensorsPresenterImpl extends AlarmPresenterImpl<CardTemperatureSensorsView, AlarmClient> implements CardTemperatureSensorsPresenter {

    /**
     * The last cached thermostat-list response seen by shouldRefreshCard. It is also the data
     * source for doRefreshCalled.
     */
    private GetThermostatsListResponse mLastResponse;

    public CardTemperatureSensorsPresenterImpl(AlarmApplication alarmApplication) {
        super(alarmApplication);
    }

    @Override
    protected AlarmClient createClient() {
        // The presenter passes itself as the listener, so the client's relevance filter decides
        // which results reach this presenter.
        return new CardTemperatureSensorsClientImpl(mAlarmApplication, mAlarmApplication.getRequestProcessor(), this);
    }

    public boolean shouldRefreshCard() {
        // With no cached response, nothing is stored and no refresh is asked for.
        GetThermostatsListResponse temperatureSensorsResponse = mAlarmApplication.getCachedResponse(GetThermostatsListResponse.class);
        if (temperatureSensorsResponse == null) {
            return false;
        }
        // Example: first call with cached A stores A and returns true. Next call with A again
        // returns false. A call with a B that is not equal to A returns true and stores B.
        boolean shouldRefresh = false;
        if (mLastResponse == null) {
            mLastResponse = temperatureSensorsResponse;
            shouldRefresh = true;
        } else if (!mLastResponse.equals(temperatureSensorsResponse)) {
            shouldRefresh = true;
        }
        mLastResponse = temperatureSensorsResponse;
        return shouldRefresh;
    }

    @Override
    public <T extends BaseMwsResponse> void onUpdate(T baseResponse, Bundle arguments) {
        // Both arguments are ignored; the view is redrawn from the cached dashboard and
        // mLastResponse.
        doRefreshCalled();
    }

    /**
     * Does nothing without an attached view. The sensor list is read from mLastResponse, so this
     * path does nothing until shouldRefreshCard has stored a response. If the dashboard is missing or
     * its flag is off, the card is hidden instead.
     */
    @Override
    public void doRefreshCalled() {
        if (getView() == null) {
            return;
        }
        GetDashboardResponse dashboardResponse = mAlarmApplication.getCachedResponse(GetDashboardResponse.class);
        if (dashboardResponse != null && dashboardResponse.showRemoteTempSensorMobileAppCard()) {
            GetThermostatsListResponse temperatureSensorsResponse = mLastResponse;
            if (temperatureSensorsResponse == null) {
                return;
            }
            ArrayList<RemoteTemperatureSensorItem> temperatureSensorItems = temperatureSensorsResponse.getRemoteTemperatureSensorsList();
            // The fragment's adapter keeps this list as given.
            getView().setTemperatureSensorsAdapter(temperatureSensorItems);
        } else {
            getView().showHideCard(false);
        }
    }
}
