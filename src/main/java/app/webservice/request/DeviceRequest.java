/*
 * Abstract base for per-device session requests. Its constructor always adds the device id as
 * decimal text under "DeviceId", before subclass constructors add theirs.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import teldezo.request.BaseSessionRequest;

public abstract class DeviceRequest<T extends BaseMwsResponse> extends BaseSessionRequest<T>
{
    public DeviceRequest(int requestId, int deviceId)
    {
        super(requestId);
        addParameter("DeviceId", String.valueOf(deviceId));
    }
}
