/*
 * Command response that carries a push action's id and message as strings, on top of whatever
 * BaseCommandResponse holds. Both start null and change only through their setters.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

public class ReportPostActionFromPushPayloadResponse extends BaseCommandResponse
{
    public String getPushActionId()
    {
        return pushActionId;
    }

    public String getPushActionMessage()
    {
        return pushActionMessage;
    }

    public void setPushActionId(String pushActionId)
    {

        this.pushActionId = pushActionId;
    }

    public void setPushActionMessage(String pushActionMessage)
    {
        this.pushActionMessage = pushActionMessage;
    }

    private String pushActionId;
    private String pushActionMessage;
}
