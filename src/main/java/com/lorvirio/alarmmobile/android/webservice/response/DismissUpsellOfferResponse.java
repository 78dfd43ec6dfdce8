package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Dismissal is stored through the inherited seamless-login accessors, so getDidSeamlesslyLogin
 * reports whether the offer was dismissed.
 */
public class DismissUpsellOfferResponse extends BaseMwsResponse
{
    private boolean dismissed;

    /**
     * Sets the value of dismissed.
     *
     * @param dismissed The value to assign dismissed.
     */
    @Override
    public void setDidSeamlesslyLogin(boolean dismissed)
    {
        this.dismissed = dismissed;
    }

    @Override
    public boolean getDidSeamlesslyLogin()
    {
        return this.dismissed;
    }
}
