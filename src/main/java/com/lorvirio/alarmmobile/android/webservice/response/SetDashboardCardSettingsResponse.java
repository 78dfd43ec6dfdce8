/*
 * Command response holding a list of DashboardCardSettings; the setter stores the list by
 * reference and the getter returns that same list.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

import java.util.ArrayList;

import app.model4.DashboardCardSettings;

public class SetDashboardCardSettingsResponse extends BaseCommandResponse
{
    /**
     * Does nothing, so cardSettings stays null until setCardSettings is called.
     */
    public SetDashboardCardSettingsResponse()
    {

    }

    public ArrayList<DashboardCardSettings> getCardSettings()
    {
        return cardSettings;
    }

    public void setCardSettings(ArrayList<DashboardCardSettings> cardSettings)
    {
        this.cardSettings = cardSettings;
    }

    private ArrayList<DashboardCardSettings> cardSettings;
}
