package com.lorvirio.alarmmobilecore.android.webservice.client;

import com.lorvirio.alarmmobilecore.android.webservice.request.BaseRequest;

import java.util.List;

/**
 * Save/restore
 */
public interface RequestProcessorAdapter {
    /**
     * getRequests is read once, at construction, to refill the queue.
     */
    List<BaseRequest<?>> getRequests();
    void clearRequests();
    void saveRequests(List<BaseRequest<?>> requests);
}
