/*
 * Listener contract for irrigation events: zone start, stop and update by string id, controller
 * power changes, schedule results with a login response, refresh and error.
 */
package app.irrigation.actions;

import app.model4.LoginNewResponse;

public interface IrrigationCallback {

    void onZoneStarted(String zoneId);

    void onZoneStopped(String zoneId);

    void onControllerOn();

    void onControllerOff();

    void onScheduleChanged(boolean success, LoginNewResponse mLoginResponse);

    void onRefresh();

    void onError();

    void onZoneUpdated(String zoneId, LoginNewResponse mLoginResponse);
}
