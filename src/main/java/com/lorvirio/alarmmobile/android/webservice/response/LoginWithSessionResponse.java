/*
 * Carries the result of a session login call: an integer session status and a session token
 * string, beside the inherited token status.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class LoginWithSessionResponse extends BaseMwsResponse {
    private int sessionStatus;
    private String sessionToken;

    public int getSessionStatus() {
        return sessionStatus;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionStatus(final int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setSessionToken(final String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
