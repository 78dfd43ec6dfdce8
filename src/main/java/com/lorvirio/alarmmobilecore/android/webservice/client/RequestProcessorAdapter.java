/*
 * Persists RequestProcessor's queue, which is read when the processor is built and saved or
 * cleared when its loop stops.
 */
package com.lorvirio.alarmmobilecore.android.webservice.client;

import app.security.WebRequest;

import java.util.List;

/**
 * Save/restore
 */
public interface RequestProcessorAdapter {
    List<WebRequest<?>> getRequests();
    void clearRequests();
    void saveRequests(List<WebRequest<?>> requests);
}
