/*
 * Declares the doorbell settings events a view can raise, on top of ViewCallbacks; sendResponse
 * carries a GetCurrentDoorbellSettingsResponse outward together with two integer keys.
 */
package app.doorbell.events;

import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentDoorbellSettingsResponse;

import app.controller.ViewCallbacks;

public interface DoorbellSettingsEvents extends ViewCallbacks {

    void sendNamedFlag(int id, String name, boolean doorbellRecordingsEnabled);

    void sendPairA(int cameraServerId, int doorbellCameraId);

    void sendPairB(int cameraServerId, int deviceId);

    void sendNamed(int cameraServerId, String firmware);

    void sendResponse(int triple1, int triple2, GetCurrentDoorbellSettingsResponse response);
}
