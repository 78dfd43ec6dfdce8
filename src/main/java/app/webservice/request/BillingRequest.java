/*
 * Abstract base that limits session requests to billing responses; its constructor only forwards
 * the request id and adds no parameters.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.BaseBillingResponse;

import teldezo.request.BaseSessionRequest;

public abstract class BillingRequest<T extends BaseBillingResponse> extends BaseSessionRequest<T>
{
    public BillingRequest(int requestId)
    {
        super(requestId);
    }
}
