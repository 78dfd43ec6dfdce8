package app.coap.client;

import org.eclipse.californium.core.coap.f;

public class ResponseWrapper {

    private f response;

    protected ResponseWrapper(f response) {
        // Rejecting null here lets every getter dereference response without its own check.
        if (response == null) throw new NullPointerException("Response must not be null!");
        this.response = response;
    }

    public f getResponse() {
        return response;
    }

    public org.eclipse.californium.core.coap.a_2.c_2 getCode() {
        return response.y0();
    }

    public byte[] getPayload() {
        return response.s();
    }

    public String getPayloadString() {
        return response.u();
    }

    @Override
    public String toString() {
        // Delegates fully, so output matches the wrapped response's own format.
        return response.toString();
    }
}
