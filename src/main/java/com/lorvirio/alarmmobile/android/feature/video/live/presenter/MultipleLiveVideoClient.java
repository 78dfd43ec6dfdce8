/*
 * Declares the server calls the live video screen can queue, on top of what AlarmClient provides.
 * Most calls take a request id first. Those that also take a tag or UUID have it put in the
 * request's bundle under tag_from_view by MultipleLiveVideoClientImpl.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.util.FloatTriplet;
import com.lorvirio.alarmmobile.android.webservice.request.SetCameraResolutionRequest;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;

/**
 * Operations regarding the communication between the view and the server.
 */

public interface MultipleLiveVideoClient extends AlarmClient
{
    void doCameraListRequest(final int mId, final String tag, boolean shouldCheckToken);

    void doEnhanceCameraRequest(final int mId, final String macAddress, int cameraId,
                                final FloatTriplet pos, final String enhanceModeTag);

    void doUnenhanceCameraRequest(final int mId, final String macAddress, int cameraId,
                                  final String unenhanceModeTag);

    /**
     * Takes a unit id where the other calls take a request id, and the implementation passes it as
     * the first argument of PanTiltPresetRequest.
     */
    void doPanTiltPresetRequest(
        int unitId, String macAddress, PanTiltPreset preset, String tagFromView);

    void doStartFullDuplexRequest(int mRequestId, int cameraId);

    void doEndFullDuplexRequest(int mRequestId, int cameraId);

    void doRecordNowRequest(int mRequestId, String macAddress);

    void doCenterCameraRequest(int mRequestId, String macAddress, int panPosition, int tiltPosition);

    void doGetLordaNixDataRequest(
        final int mId, final String macAddress, int cameraId, final String requestTag);

    /**
     * Receives a fully built request instead of the parts to build one, so the caller sets every
     * field.
     */
    void doCameraResolutionRequest(final SetCameraResolutionRequest setCameraResolutionRequest);

    void doGetOpenEyeStreamPropertiesRequest(
        int customerId, String macAddress, int cameraId, String requestTag);

    /**
     * The uuid is not sent in the request itself; the implementation stores it as the tag.
     */
    void doGetAllSirenInfoForUnitRequest(int customerId, String uuid);

    void doStartSirenRequest(int customerId, int deviceId);

    void doStopSirenRequest(int customerId, int deviceId);
}
