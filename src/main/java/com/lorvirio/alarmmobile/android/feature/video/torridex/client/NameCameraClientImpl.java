/*
 * Implements the naming flow by turning each call into a web request queued through
 * queueBaseModelRequest from AlarmClientImpl, passing the arguments to the request constructors
 * unchanged. isUpdateRelevant tells the base class which finished requests this client cares
 * about.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.GetDraleRoInfoRequest;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.GetDeviceInstallationInfoRequest;
import app.camera.request.ValidateCameraNameRequest;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.util.Triplet;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.torvavio.RequestClient;

public class NameCameraClientImpl extends AlarmClientImpl implements NameCameraClient {
    public NameCameraClientImpl(AlarmApplication pAlarmApplication, RequestClient pRequestProcessor, AlarmClient.AlarmClientListener pAlarmClientListener) {
        super(pAlarmApplication, pRequestProcessor, pAlarmClientListener);
    }

    @Override
    public boolean isUpdateRelevant(String pClassName) {
        // Matches on the canonical class names of the three request types this client queues.
        // pClassName must be non-null, since equals is called on it.
        return pClassName.equals(GetDraleRoInfoRequest.class.getCanonicalName()) ||
                pClassName.equals(GetDeviceInstallationInfoRequest.class.getCanonicalName()) ||
                pClassName.equals(ValidateCameraNameRequest.class.getCanonicalName());
    }

    @Override
    public void sendValidateCameraNameRequest(int pCustomerId, String pNewCameraName, String pCameraLocation) {
        // Name and location go together in one validation request. ValidateCameraNameRequest is
        // one of the names isUpdateRelevant accepts.
        queueBaseModelRequest(new ValidateCameraNameRequest(pCustomerId, pNewCameraName, pCameraLocation));
    }

    @Override
    public void doSendGetDraleRoInfo(int pCustomerId, String pCameraIdentifier, int pCameraTypeId,
                                                String pUserName, boolean pJustUpdateName, boolean pReconnect,
                                                Triplet<String, String, String> pSkybellInfo) {
        // The two flags and the three-part Skybell info are handed to the request as they are;
        // this method builds nothing of its own.
        queueBaseModelRequest(new GetDraleRoInfoRequest(pCustomerId, pCameraIdentifier, pCameraTypeId,
                pUserName, pJustUpdateName, pReconnect, pSkybellInfo));
    }

    @Override
    public void doSendGetDeviceInstallationInfoRequest(int pCustomerId, String pDeviceIdentifier, String pDeviceLocation) {
        queueBaseModelRequest(new GetDeviceInstallationInfoRequest(pCustomerId, pDeviceIdentifier, pDeviceLocation));
    }
}
