package com.lorvirio.alarmmobile.android.util;

import app.jallenix.wizard.CommandHelperWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BaseCommandManager;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.List;
import java.util.Map;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.network.EndpointManager;

/**
 * Sends Coap Calls
 */

public class CoapManager extends BaseCommandManager
{
    private CoapClient client;

    public CoapManager(CoapClient client, List<WirelessJalleNixCommand> mCommandList, Map<Integer, String> apiErrorMap, CommandHelperWrapper commandHelperWrapper, PotentialConnectionInfo connectionInfo)
    {
        super(mCommandList, apiErrorMap, commandHelperWrapper, connectionInfo);
        this.client = client;
    }

    @Override
    protected boolean hasConnection(boolean automaticallyTry, PotentialConnectionInfo connectionInfo)
    {
        // Installs a fresh default endpoint on every connection check, before the ping.
        EndpointManager.getEndpointManager().setDefaultEndpoint(new CoapEndpoint.Builder().build());

        // There is no scheme here, so the client pings host:port alone.
        String endpoint = connectionInfo.getIp() + ":" + connectionInfo.getPort();

        client.setURI(endpoint);
        boolean hasConnection = client.ping();
        BaseLogger.i((hasConnection ? "Success" : "Failed") + " Pinging URI: " + endpoint);
        return hasConnection;
    }

    @Override
    protected ActionToTake sendCalls(int index)
    {
        // -10 marks that every command has been sent, and -11 marks an unknown command action.
        if(index >= mCommandList.size())
        {
            // all commands have been sent
            return new ActionToTake(-10, "", false);
        }

        WirelessJalleNixCommand wirelessJalleNixCommand = mCommandList.get(index);
        int commandAction = wirelessJalleNixCommand.getCommandAction();
        switch(commandAction)
        {
            case 0:
            case 1:
                return sendCoapCall(wirelessJalleNixCommand, commandAction);
            // Action 4 returns right away without sending anything.
            case 4:
                return new ActionToTake(commandAction, "", false);
            default:
                BaseLogger.i("command unknown to client with CommandAction: " + commandAction);
                return new ActionToTake(-11, "", false);
        }
    }

    private ActionToTake sendCoapCall(WirelessJalleNixCommand wirelessJalleNixCommand, int commandAction)
    {
        String Uri = getFullUri(wirelessJalleNixCommand);
        client.setURI(Uri);

        CoapResponse response = null;

        String payload = getFormattedPayload(wirelessJalleNixCommand.getPayload());
        int mediaType = getFormattedContent(wirelessJalleNixCommand.getPayload());

        // Request types other than POST and PUT send nothing and continue as a null response.
        // A call that can't reach the camera continues as a null response.
        try
        {
            switch(wirelessJalleNixCommand.getRequestType())
            {
                case POST:
                    response = client.post(payload, mediaType);
                    break;
                case PUT:
                    response = client.put(payload, mediaType);
                    break;
            }
        }
        catch (org.eclipse.californium.elements.exception.ConnectorException | java.io.IOException e)
        {
            BaseLogger.e("Coap call failed: " + e.getMessage());
        }

        int responseCode = 0;
        boolean success = false;
        if(response != null)
        {
            // The code prints as class.detail, so "2.05" becomes 205 and "4.04" becomes 404, which
            // is the form the valid response list is checked in.
            responseCode = Integer.valueOf(response.getCode().toString().replace(".", ""));
            success = wirelessJalleNixCommand.getValidResponseTypes().contains(responseCode);
            if(!success)
            {
                BaseLogger.e("invalid responseCode from camera: " + responseCode);
            }
        }
        else
        {
            BaseLogger.e("Coap response was null");
            // A missing response counts as success only when 0 is among the valid response types.
            success = wirelessJalleNixCommand.getValidResponseTypes().contains(0);
        }

        // The last argument is true when the response was not accepted.
        return new ActionToTake(commandAction, (response != null ? response.getResponseText() : ""), !success);
    }

    /**
     * A null payload is sent without a content format, and any other payload is labelled JSON.
     */
    private int getFormattedContent(String payload)
    {
        return (payload == null) ? MediaTypeRegistry.UNDEFINED : MediaTypeRegistry.APPLICATION_JSON;
    }

    @Override
    public String getUriPrefix()
    {
        return "coap://";
    }
}
