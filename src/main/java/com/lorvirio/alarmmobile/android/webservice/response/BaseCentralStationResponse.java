package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class BaseCentralStationResponse
        extends BaseMwsResponse
{
    /**
     * The url token is stored in errorMessage2 and seamless login in success2, so the inherited
     * accessors and these public fields always share values.
     */
    public boolean success2;

    public String errorMessage2;

    /**
     * Sets the value of url_token.
     *
     * @param urlToken The value to assign url_token.
     */
    @Override
    public void setUrlToken(String urlToken)
    {
        this.errorMessage2 = urlToken;
    }

    /**
     * Sets the value of did_seamlessly_login.
     *
     * @param didSeamlesslyLogin The value to assign did_seamlessly_login.
     */
    @Override
    public void setDidSeamlesslyLogin(boolean didSeamlesslyLogin)
    {
        this.success2 = didSeamlesslyLogin;
    }

    @Override
    public String getUrlToken()
    {
        return this.errorMessage2;
    }

    @Override
    public boolean getDidSeamlesslyLogin()
    {
        return this.success2;
    }
}
