package com.lorvirio.alarmmobilecore.android.webservice.client;

import com.lorvirio.alarmmobilecore.android.webservice.request.BaseRequest;

/**
 * Asynchronous requests share one ordered queue. Synchronous ones each run on their own thread.
 */
public interface IRequestProcessor {
    void queueRequest(BaseRequest<?> request);

    void queueRequestAsFirst(BaseRequest<?> request);

    void pauseQueueForTfa();

    void restoreQueueFromTfa();

    void clearQueueAndSession();

    void clearQueue();

    void setSessionToken(String sessionToken);

    String getSessionToken();
}
