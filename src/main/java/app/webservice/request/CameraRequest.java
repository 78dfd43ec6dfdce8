/*
 * Abstract base for camera session requests. Every subclass sends the camera's "MacAddress", which
 * is added in this constructor before any subclass parameter.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse;

import teldezo.request.BaseSessionRequest;

public abstract class CameraRequest<T extends BaseCameraResponse> extends BaseSessionRequest<T> {
    public CameraRequest(int requestId, String macAddress) {
        super(requestId);
        addParameter("MacAddress", macAddress);
    }
}
