/*
 * Command response carrying a panic-active flag and an int panic id.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

public class StartPanicResponse extends BaseCommandResponse
{
    public boolean isPanicActive()
    {
        return panicActive;
    }

    public void setPanicActive(boolean panicActive)
    {
        this.panicActive = panicActive;
    }

    public void setPanicId(int panicId)
    {
        this.panicId = panicId;
    }

    /**
     * Both start at false and zero until set.
     */
    private boolean panicActive;
    private int panicId;
}
