/*
 * Request queue contract: RequestProcessor sends asynchronous requests from a background loop, and
 * TFA pause or restore defers or re-enables queued requests.
 */
package com.lorvirio.alarmmobilecore.android.webservice.client;

import app.security.WebRequest;

public interface IRequestProcessor {
    void queueRequest(WebRequest<?> request);

    void queueRequestAsFirst(WebRequest<?> request);

    void pauseQueueForTfa();

    void restoreQueueFromTfa();

    void clearQueueAndSession();

    void clearQueue();

    void setSessionToken(String sessionToken);

    String getSessionToken();
}
