/*
 * Wraps a Californium CoAP Response and forwards requests for its code, payload bytes, payload
 * text and string form to it.
 */
package app.coap.client;

import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Response;

public class ResponseWrapper {

    private Response response;

    protected ResponseWrapper(Response response) {
        // Rejecting null here means every getter below can call the response without a null check.
        if (response == null) throw new NullPointerException("Response must not be null!");
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public CoAP.ResponseCode getCode() {
        return response.getCode();
    }

    public byte[] getPayload() {
        return response.getPayload();
    }

    public String getPayloadString() {
        return response.getPayloadString();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
