/*
 * Declares two callbacks: one taking a wrapped response, one signalling completion.
 */
package app.coap.client;

public interface ResponseHandler {
    void notifyDone();

    void onResponse(ResponseWrapper response);
}
