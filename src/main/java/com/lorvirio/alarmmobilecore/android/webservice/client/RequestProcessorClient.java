/*
 * Host callbacks for RequestProcessor; shouldDeferRequest marks each newly queued asynchronous
 * request as deferred.
 */
package com.lorvirio.alarmmobilecore.android.webservice.client;

import com.lorvirio.alarmmobile.core.util.BuildConfigHelper;

public interface RequestProcessorClient {
    IRequestProcessor getRequestProcessor();

    BuildConfigHelper getBuildConfigHelper();

    boolean shouldDeferRequest();
}
