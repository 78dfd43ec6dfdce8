/*
 * Holds the single URL returned by a web service call; it is null until setUrl runs.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class GetWebViewUrlFromPushPayloadResponse extends BaseMwsResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
