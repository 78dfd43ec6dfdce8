/*
 * Carries a peek count as a command response, adding one integer field with its getter and setter
 * to what BaseCommandResponse already holds.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

public class DalleLioPeekResponse extends BaseCommandResponse
{
    private int peekCount;

    public int getPeekCount()
    {
        return peekCount;
    }

    public void setPeekCount(int peekCount)
    {
        this.peekCount = peekCount;
    }
}
