/*
 * Response that stores a message string and a success flag through the base class's URL token and
 * seamless-login accessors.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class AddEditFenceResponse extends BaseMwsResponse
{
    /**
     * Read and written only through the seamless-login accessors; it is false until set.
     */
    private boolean success3;

    private String message;

    public AddEditFenceResponse() {
    }

    @Override
    public void setUrlToken(String urlToken)
    {
        this.message = urlToken;
    }

    @Override
    public void setDidSeamlesslyLogin(boolean didSeamlesslyLogin)
    {
        this.success3 = didSeamlesslyLogin;
    }

    @Override
    public String getUrlToken()
    {
        return message;
    }

    @Override
    public boolean getDidSeamlesslyLogin()
    {
        return success3;
    }
}
