/*
 * Response body that carries a link URL and a launch action, set and read through plain accessors
 * on top of the fields of BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.auth.applinks.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.events.model.LaunchAction;

public class GetAppLinkActionResponse extends BaseMwsResponse {
    private String url;

    private LaunchAction action;

    public LaunchAction getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(LaunchAction action) {
        this.action = action;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
