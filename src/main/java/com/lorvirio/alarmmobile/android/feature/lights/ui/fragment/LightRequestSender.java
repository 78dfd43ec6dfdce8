package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import lights.webservice.TurnLightsOnOffWithDimmingRequest;

/**
 * What holds the light rows: it sends their commands, opens their colour screen and names the
 * screen for analytics.
 */
public interface LightRequestSender {

    String getLocationForAnalytics();

    void sendRequest(TurnLightsOnOffWithDimmingRequest request, boolean showSpinner, boolean sendForReal);

    void startNewColorFragment(AlarmFragment fragment);
}
