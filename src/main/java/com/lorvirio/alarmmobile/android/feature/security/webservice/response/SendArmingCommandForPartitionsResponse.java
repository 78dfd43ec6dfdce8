/*
 * Carries the result of an arming command sent for partitions, and keeps the URL token and the
 * seamless-login flag in fields of its own by overriding the accessors inherited from
 * BaseCommandResponse, where each setter simply stores the value its getter returns.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

@SuppressWarnings("unused")
public class SendArmingCommandForPartitionsResponse extends BaseCommandResponse {
    private String urlToken;
    private boolean didSeamlesslyLogin;

    @Override
    public void setUrlToken(String urlToken) {
        this.urlToken = urlToken;
    }

    @Override
    public void setDidSeamlesslyLogin(boolean didSeamlesslyLogin) {
        this.didSeamlesslyLogin = didSeamlesslyLogin;
    }

    @Override
    public String getUrlToken() {
        return urlToken;
    }

    @Override
    public boolean getDidSeamlesslyLogin() {
        return didSeamlesslyLogin;
    }
}
