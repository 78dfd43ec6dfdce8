/*
 * Runs a list of wireless camera commands over CoAP with a Californium CoapClient. buildCommand
 * picks the command at an index. For actions 0 and 1, executeCommand points the client at a URL
 * from buildCommandUrl, sends a POST or PUT whose URI is the wildcard-substituted payload, and
 * turns the response code into a CommandRecord. checkConnection pings ip:port on the same client.
 * Each method sets the shared client's URI before using it, so neither relies on the value the
 * other left.
 */
package app.util2;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BaseWirelessCameraCommandsPresenter;

import app.jallenix.wizard.CommandHelperWrapper;
import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import app.events.model.HttpMethod;
import app.eventbus.EventBus;
import app.eventbus.PingEvent;
import app.util4.Logger2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.elements.exception.ConnectorException;

public class CoapJalleNixPresenter extends BaseWirelessCameraCommandsPresenter {
    private final CoapClient coapClient;

    public CoapJalleNixPresenter(CoapClient coapClient,
                                      List<WirelessJalleNixCommand> commands,
                                      Map<Integer, String> wildCards,
                                      CommandHelperWrapper commandHelper,
                                      PotentialConnectionInfo connectionInfo) {
        super(commands, wildCards, commandHelper, connectionInfo);
        this.coapClient = coapClient;
    }

    /**
     * The timeout value is stored in the request's Max-Age option.
     */
    private Request createRequest(CoAP.Code coapMethod, String url, int timeoutSeconds) {
        Request coapMessage = new Request(coapMethod);
        coapMessage.setURI(url);
        coapMessage.getOptions().setMaxAge(timeoutSeconds);
        return coapMessage;
    }

    /**
     * Returns null for any request type other than POST or PUT. It also returns null when building
     * or sending throws IOException or ConnectorException, which are only logged, so callers must
     * handle the null.
     */
    private CoapResponse sendCoapRequest(HttpMethod method, String resource, int timeoutSeconds) {
        CoapResponse response = null;
        try {
            Request coapRequest;
            switch (method) {
                case POST:
                    coapRequest = createRequest(CoAP.Code.POST, resource, timeoutSeconds);
                    response = coapClient.advanced(coapRequest);
                    break;
                case PUT:
                    coapRequest = createRequest(CoAP.Code.PUT, resource, timeoutSeconds);
                    response = coapClient.advanced(coapRequest);
                    break;
            }
        } catch (IOException | ConnectorException e) {
            Logger2.logError("Unable to build the coap response because of the following exception " + e.getMessage());
        }
        return response;
    }

    /**
     * A payload yields 50 and a missing payload yields -1; the value is only passed on to
     * createRequest.
     */
    private int resolveTimeout(String payload) {
        return payload == null ? -1 : 50;
    }

    private CommandRecord executeCommand(WirelessJalleNixCommand commandDTO, int commandAction) {
        String newBaseUrl = buildCommandUrl(commandDTO);
        // The client URI is reset for each command because checkConnection and earlier commands
        // leave their own URI on the shared client.
        coapClient.setURI(newBaseUrl);
        String resource = replaceWildcards(commandDTO.getPayload());
        String result = "";
        boolean validResponse;
        int timeout = resolveTimeout(commandDTO.getPayload());
        CoapResponse coapResponse = sendCoapRequest(commandDTO.getRequestType(), resource, timeout);
        if (coapResponse != null) {
            // The response code text is e.g. "4.04", compared as 404
            Integer responseCode = Integer.valueOf(coapResponse.getCode().toString().replace(".", ""));
            // A code of 2.05 becomes 205 and passes only if the command lists 205 among its valid
            // response types.
            validResponse = commandDTO.getValidResponseTypes().contains(responseCode);
            if (!validResponse) {
                Logger2.logDebug("invalid responseCode from camera: " + responseCode);
            }
            result = coapResponse.getResponseText();
        } else {
            Logger2.logDebug("Coap response was null");
            // A missing response counts as valid only when the command lists 0, so a command can
            // accept getting no reply; the result text then stays empty.
            validResponse = commandDTO.getValidResponseTypes().contains(0);
        }

        // The third argument is true when the response was not accepted.
        return new CommandRecord(commandAction, result, !validResponse);
    }

    @Override
    public String getBaseUrl() {
        return "coap://";
    }

    @Override
    protected boolean checkConnection(boolean isConnected, PotentialConnectionInfo connectionInfo) {
        // A PingEvent is posted on the EventBus before the ping is sent, and the incoming
        // isConnected argument is replaced by the ping result.
        PingEvent event = PingEvent.builder().build();
        EventBus.getInstance().post(event);
        String url = connectionInfo.getIp() + ":" + connectionInfo.getPort();
        coapClient.setURI(url);
        isConnected = coapClient.ping();
        Logger2.logInfoPii((isConnected ? "Success" : "Failed" ) + " Pinging URI: " + url);
        return isConnected;
    }

    @Override
    protected CommandRecord buildCommand(int commandIndex) {
        // An index past the end yields action -10 and an empty result instead of throwing; unknown
        // actions yield -11.
        if (commandIndex >= commands.size()) {
            return new CommandRecord(-10, "", false);
        }
        final WirelessJalleNixCommand commandDTO = commands.get(commandIndex);
        int commandAction = commandDTO.getCommandAction();
        switch (commandAction) {
            case 0:
            case 1:
                return executeCommand(commandDTO, commandAction);
            // Action 4 sends nothing and returns an empty record carrying its own action code.
            case 4:
                return new CommandRecord(commandAction, "", false);
            default:
                Logger2.logInfo("command unknown to client with CommandAction: " + commandAction);
                return new CommandRecord(-11, "", false);
        }
    }
}
