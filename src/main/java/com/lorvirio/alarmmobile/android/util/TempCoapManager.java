/*
 * Runs a list of commands against a device over CoAP, using the Californium client passed in. The
 * base class drives the sequence: sendCalls runs the command at the inherited current position,
 * and hasConnection pings the stored address. Each command's action decides whether a POST or PUT
 * is sent, the sequence ends, or the command is handed back unsent. The result comes back as an
 * ActionToTake holding the action, the response body and an error flag.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BaseCommandManager;
import com.lorvirio.alarmmobile.android.webservice.response.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.List;
import java.util.Map;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.network.EndpointManager;

public class TempCoapManager extends BaseCommandManager
{
    private CoapClient client;
    private String mPingUri;

    public TempCoapManager(CoapClient client, List<WirelessJalleNixCommand> commands, String ipAddress,
                           Map<Integer, String> ssidFragment, WifiProvisioner provisioner, CommandListener
                                   listener)
    {
        super(commands, ssidFragment, listener, provisioner);
        this.client = client;
        mPingUri = ipAddress;
    }

    @Override
    protected ActionToTake sendCalls()
    {
        return sendCoapCalls(mCurrentPosition);
    }

    @Override
    protected boolean hasConnection(boolean isUsingLocalCamMode)
    {
        // Installs a fresh default endpoint before pinging, replacing whatever default
        // EndpointManager held.
        EndpointManager.getEndpointManager().setDefaultEndpoint(new CoapEndpoint());

        // The shared client is pointed at the ping address here and at each command's URI in
        // sendCoapCall, so its URI always reflects the last call made.
        client.setURI(mPingUri);
        boolean isConnected = client.ping();
        BaseLogger.i((isConnected ? "Success": "Failed") + " Pinging URI: " + mPingUri);

        return isConnected;
    }

    private ActionToTake sendCoapCalls(final int commandPosition)
    {
        if (commandPosition >= mCommandList.size())
        {
            // If the command position passed in is greater than the command list size then end the
            // iterating of the commands.
            return new ActionToTake(-10, "", false);
        }

        WirelessJalleNixCommand currentCommand = mCommandList.get(commandPosition);
        int commandAction = currentCommand.getCommandAction();

        switch (commandAction)
        {
            // Actions 0 and 1 both send a request, and action 4 returns itself without any network
            // call; any other action is logged and yields -11.
            case 0:
            case 1:
                return sendCoapCall(currentCommand, commandAction);
            case 4:
                return new ActionToTake(commandAction, "", false);
            default:
                BaseLogger.i("command unknown to client with CommandAction: " + commandAction);
                return new ActionToTake(-11, "", false);
        }
    }

    private ActionToTake sendCoapCall(WirelessJalleNixCommand command, int commandAction)
    {
        client.setURI(command.getFullUri());

        final String payload = getFormattedPayload(command.getPayload());
        final int content = getFormattedContent(command.getPayload());

        CoapResponse response = null;

        // Request type 1 posts and type 2 puts; any other type sends nothing and leaves response
        // null, which is then handled the same as a missing response.
        switch (command.getRequestType())
        {
            case 1:
                response = client.post(payload, content);
                break;
            case 2:
                response = client.put(payload, content);
                break;
        }

        String body = "";
        boolean isError = false;
        boolean isValid;

        if (response != null)
        {
            // Californium prints a response code as class.detail, so "2.04" becomes 204 once the
            // dot is removed, and that is the form checked against the command's valid response
            // types.
            int responseCode
                    = Integer.valueOf(response.getCode().toString().replace(".", ""));

            isValid = command.getValidResponseTypes().contains(responseCode);

            if (!isValid)
            {
                BaseLogger.e("invalid responseCode from camera: " + responseCode);
            }
        }
        else
        {
            // to handle the case where we send a command but don't want to stop if don't get a response
            isValid = command.getValidResponseTypes().contains(0);

            BaseLogger.i("ignoring the command response error because this command allows RESPONSE_TYPE_NONE " +
                    "as a valid response");
        }

        if (response != null)
        {
            body = response.getResponseText();
        }

        // isError is never set, so the error flag is true exactly when the response was not valid;
        // an invalid response still returns its body.
        return new ActionToTake(commandAction, body, !isValid ? true: isError);
    }

    private int getFormattedContent(String payload)
    {
        if (payload == null)
        {
            // A null payload yields -1 instead of a content format.
            return -1;
        }
        else
        {
            // CoAP content format for application/json
            return 50;
        }
    }
}
