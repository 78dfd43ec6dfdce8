/*
 * Turns each MultipleLiveVideoClient call into a request object and hands it to the inherited
 * queueBaseModelRequest. When the call has a tag, MAC address, preset or device id to carry, an
 * Android Bundle of those values goes along with it. The bundle keys are plain string literals, so
 * any code that reads them back must spell them exactly the same way. isUpdateRelevant lists the
 * request classes this client answers true for, and it covers only some of the types queued here.
 * Instances are built from the application object, a RequestClient and a listener, all passed to
 * AlarmClientImpl.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import android.os.Bundle;

import lordanix.request.GetLordaNixDataRequest;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.request.GetAllSirenDevicesRequest;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.request.StartSirenRequest;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.request.StopSirenRequest;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.request.EnhanceCameraRequest;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.request.UnenhanceCameraRequest;
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.request.GetOpenEyeStreamPropertiesRequest;
import app.video.request.EndFullDuplexRequest;
import app.video.request.FullDuplexStartRequest;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.util.FloatTriplet;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.webservice.request.CenterCameraRequest;
import com.lorvirio.alarmmobile.android.webservice.request.GetCameraListRequest;
import app.webservice.request.PanTiltPresetRequest;
import app.webservice.request.RecordNowRequest;
import com.lorvirio.alarmmobile.android.webservice.request.SetCameraResolutionRequest;
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import app.torvavio.RequestClient;

/**
 * Operations regarding the communication between the view and the server.
 */

public class MultipleLiveVideoClientImpl extends AlarmClientImpl implements MultipleLiveVideoClient
{
    /**
     * Having no access modifier, the constructor is package-private, so only classes in this
     * package can create the client.
     */
    MultipleLiveVideoClientImpl(
        final AlarmApplication alarmApplication,
        final RequestClient requestProcessor,
        final AlarmClient.AlarmClientListener alarmClientListener)
    {
        super(alarmApplication, requestProcessor, alarmClientListener);
    }

    @Override
    public boolean isUpdateRelevant(final String messageName)
    {
        // Compares canonical class names, so messageName must be the fully qualified name of the
        // request class, and a null messageName yields false because equals is called on the
        // class-name string. FullDuplexStartRequest, EndFullDuplexRequest, RecordNowRequest,
        // CenterCameraRequest and SetCameraResolutionRequest are queued by this class but are not
        // in the list, so their names return false.
        return GetCameraListRequest.class.getCanonicalName().equals(messageName)
                || EnhanceCameraRequest.class.getCanonicalName().equals(messageName)
                || UnenhanceCameraRequest.class.getCanonicalName().equals(messageName)
                || PanTiltPresetRequest.class.getCanonicalName().equals(messageName)
                || GetLordaNixDataRequest.class.getCanonicalName().equals(messageName)
                || GetOpenEyeStreamPropertiesRequest.class.getCanonicalName().equals(messageName)
                || GetAllSirenDevicesRequest.class.getCanonicalName().equals(messageName)
                || StartSirenRequest.class.getCanonicalName().equals(messageName)
                || StopSirenRequest.class.getCanonicalName().equals(messageName);
    }

    @Override
    public void doCameraListRequest(final int mId, final String tag, boolean shouldCheckToken)
    {
        final Bundle bundle = new Bundle();
        // The tag goes under tag_from_view, the key that every tagged call in this class uses.
        bundle.putString("tag_from_view", tag);
        bundle.putBoolean("EXPIRED_TOKEN", shouldCheckToken);
        // The second constructor argument is always false, whatever the caller passes as
        // shouldCheckToken, which only reaches the bundle.
        queueBaseModelRequest(new GetCameraListRequest(mId, false), bundle);
    }

    @Override
    public void doEnhanceCameraRequest(final int mId, final String macAddress, int cameraId,
        final FloatTriplet pos, final String enhanceModeTag)
    {
        final Bundle bundle = new Bundle();
        bundle.putString("tag_from_view", enhanceModeTag);
        // Enhance and unenhance each use their own MAC address key, unlike the MAC_ADDRESS key of
        // the pan-tilt, LordaNix and OpenEye calls; here the address travels only in the bundle.
        bundle.putString("ENHANCE_MAC_ADDRESS", macAddress);
        queueBaseModelRequest(new EnhanceCameraRequest(mId, cameraId, pos),
                bundle);
    }

    @Override
    public void doUnenhanceCameraRequest(final int mId, final String macAddress, int cameraId,
        final String unenhanceModeTag)
    {
        final Bundle bundle = new Bundle();
        bundle.putString("tag_from_view", unenhanceModeTag);
        bundle.putString("UNENHANCE_MAC_ADDRESS", macAddress);
        // Only the id and camera id go into the request, and the MAC address stays in the bundle
        // under its own key.
        queueBaseModelRequest(new UnenhanceCameraRequest(mId, cameraId),
                bundle);
    }

    @Override
    public void doPanTiltPresetRequest(
            int unitId, String macAddress, PanTiltPreset preset, String tagFromView)
    {
        Bundle bundle = new Bundle();
        bundle.putString("tag_from_view", tagFromView);
        bundle.putString("MAC_ADDRESS", macAddress);
        // putParcelable requires PanTiltPreset to implement Parcelable; the preset and the MAC
        // address are also given to the request itself.
        bundle.putParcelable("PANTILT_PRESET", preset);
        queueBaseModelRequest(new PanTiltPresetRequest(unitId, macAddress, preset), bundle);
    }

    @Override
    public void doStartFullDuplexRequest(int mRequestId, int cameraId)
    {
        // These four calls use the queueBaseModelRequest overload without a bundle, so nothing
        // travels with the request beyond what its constructor receives.
        queueBaseModelRequest(new FullDuplexStartRequest(mRequestId, cameraId));
    }

    @Override
    public void doEndFullDuplexRequest(int mRequestId, int cameraId)
    {
        queueBaseModelRequest(new EndFullDuplexRequest(mRequestId, cameraId));
    }

    @Override
    public void doRecordNowRequest(int mRequestId, String macAddress)
    {
        queueBaseModelRequest(new RecordNowRequest(mRequestId, macAddress));
    }

    @Override
    public void doCenterCameraRequest(
            int mRequestId, String macAddress, int panPosition, int tiltPosition)
    {
        queueBaseModelRequest(new CenterCameraRequest(mRequestId, macAddress, panPosition, tiltPosition));
    }

    @Override
    public void doGetLordaNixDataRequest(
            final int mId, final String macAddress, int cameraId, final String requestTag)
    {
        final Bundle bundle = new Bundle();
        bundle.putString("tag_from_view", requestTag);
        bundle.putString("MAC_ADDRESS", macAddress);
        // The MAC address is kept only in the bundle; the request gets just the id and the camera
        // id.
        queueBaseModelRequest(new GetLordaNixDataRequest(mId, cameraId), bundle);
    }

    @Override
    public void doCameraResolutionRequest(SetCameraResolutionRequest setCameraResolutionRequest)
    {
        // The caller's request object is queued as it is, with no bundle.
        queueBaseModelRequest(setCameraResolutionRequest);
    }

    @Override
    public void doGetOpenEyeStreamPropertiesRequest(
            int customerId, String macAddress, int cameraId, String requestTag)
    {
        final Bundle bundle = new Bundle();
        bundle.putString("tag_from_view", requestTag);
        bundle.putString("MAC_ADDRESS", macAddress);
        // customerId becomes the request's first argument and cameraId is passed on, while the MAC
        // address lives only in the bundle.
        queueBaseModelRequest(new GetOpenEyeStreamPropertiesRequest(customerId, cameraId), bundle);
    }

    @Override
    public void doGetAllSirenInfoForUnitRequest(final int customerId, String uuid)
    {
        Bundle bundle = new Bundle();
        // The uuid parameter is reused as the tag, and only customerId reaches the request.
        bundle.putString("tag_from_view", uuid);
        queueBaseModelRequest(new GetAllSirenDevicesRequest(customerId), bundle);
    }

    @Override
    public void doStartSirenRequest(final int customerId, final int deviceId)
    {
        Bundle bundle = new Bundle();
        // The device id is stored as an int under device_id and is also given to the request; no
        // tag is sent for siren start or stop.
        bundle.putInt("device_id", deviceId);
        queueBaseModelRequest(new StartSirenRequest(customerId, deviceId), bundle);
    }

    @Override
    public void doStopSirenRequest(final int customerId, final int deviceId)
    {
        Bundle bundle = new Bundle();
        // The bundle layout is the same as in doStartSirenRequest, so device_id can be read the
        // same way for both.
        bundle.putInt("device_id", deviceId);
        queueBaseModelRequest(new StopSirenRequest(customerId, deviceId), bundle);
    }
}
