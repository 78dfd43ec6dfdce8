/*
 * Callback contract for light screens: hosts are handed each on/off or dimming request with its
 * success and pending flags, and name their analytics location.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.fragment;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import lights.webservice.TurnLightsOnOffWithDimmingRequest;

public interface LightCommandListener {

    void onFragmentAttached(AlarmFragment fragment);

    void onCommandCompleted(TurnLightsOnOffWithDimmingRequest command, boolean success, boolean isPending);

    String getLocationForAnalytics();
}
