/*
 * Runs a list of camera setup commands over plain HTTP and checks whether a camera answers at a
 * given IP and port. The base presenter calls checkConnection to probe an address and buildCommand
 * for each command index. Each command is sent as a request through the shared
 * CameraCommandSender, and its status code is checked against the command's accepted codes to
 * produce a CommandRecord. For ADC cameras, a 401 answer on a URL that contains a known CGI name
 * is retried once on an alternate path. onStart cancels the sender's requests before a run.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;

import app.jallenix.CameraCommandSender;

import app.jallenix.wizard.CommandHelperWrapper;
import app.jallenix.wizard.DeviceBrand;

import app.events.model.HttpMethod;

import app.util4.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.OkHttpClient;

public class WirelessJalleNixPresenter extends BaseWirelessCameraCommandsPresenter {

    /**
     * Comes from the factory rather than being created directly, so a different PresenterFactory
     * can supply it. Every probe and every command goes through this sender.
     */
    private final CameraCommandSender httpClient;
    private final DeviceBrand productType;
    private final Map<String, String> pathReplacements;

    public WirelessJalleNixPresenter(List<WirelessJalleNixCommand> commands,
                                          Map<Integer, String> potentialConnectionIps,
                                          CommandHelperWrapper commandHelper,
                                          OkHttpClient client,
                                          DeviceBrand productType,
                                          PotentialConnectionInfo startingIpInfo) {
        // Uses a default PresenterFactory, so the sender comes from that factory's createClient.
        this(commands, potentialConnectionIps, commandHelper, client, productType, startingIpInfo, new PresenterFactory());
    }

    public WirelessJalleNixPresenter(List<WirelessJalleNixCommand> commands,
                                          Map<Integer, String> potentialConnectionIps,
                                          CommandHelperWrapper commandHelper,
                                          OkHttpClient client,
                                          DeviceBrand productType,
                                          PotentialConnectionInfo startingIpInfo,
                                          PresenterFactory factory) {
        super(commands, potentialConnectionIps, commandHelper, startingIpInfo);

        this.productType = productType;
        this.httpClient = factory.createClient(client);
        // alternate paths tried when an ADC camera answers 401
        pathReplacements = new HashMap<>();
        // Keys are matched as substrings of the request URL. For example, a URL containing
        // setparam.cgi?x=1 is resent as setparam_ap.cgi?x=1.
        pathReplacements.put("getparam_cache.cgi", "getparam_ap.cgi");
        pathReplacements.put("setparam.cgi", "setparam_ap.cgi");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after the base start logic and asks the sender to cancel any requests left over
        // from an earlier run.
        httpClient.cancelAll();
    }

    @Override
    public String getBaseUrl() {
        // Scheme prefix that checkConnection joins with the IP and port.
        return "http://";
    }

    @Override
    protected boolean checkConnection(boolean isFirst, PotentialConnectionInfo info) {
        Logger2.logDebugPii(String.format("In hasConnection isFirstTime = %s ip = %s port = %s", isFirst, info.getIp(), info.getPort()));
        // Only repeat probes pause: they wait three seconds before connecting. An interrupt during
        // that wait ends the probe as not connected.
        if (!isFirst) {
            try {
                Logger2.logDebugPii(String.format("In hasConnection isFirstTime = %s ip = %s port = %s sleeping for 3 seconds", isFirst, info.getIp(), info.getPort()));
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Logger2.logDebug("In hasConnection InterruptedException" + e.getMessage());
                return false;
            }
        }

        Logger2.logDebugPii(String.format("In hasConnection isFirstTime = %s ip = %s port = %s running connection", isFirst, info.getIp(), info.getPort()));

        String url = null;
        Response response = null;
        try {

            url = getBaseUrl() + info.getIp() + ":" + info.getPort();
            response = httpClient.sendRequest(url, "", HttpMethod.GET);
            if (response != null && response.code() == 200) {
                Logger2.logDebugPii("success response from: " + url);
                return true;
            }
        } catch (Exception e) {
            Logger2.logErrorPiiThrowable(e, "Error occurred while making a connection to the url: " + url);
        }
        finally {
            if (response != null) {
                try {
                    response.close();
                }
                catch (IllegalStateException e) {
                    Logger2.logError("Error closing response: " + e.getMessage());
                }
            }
        }

        return false;
    }

    @Override
    protected CommandRecord buildCommand(int index) {
        CommandRecord result;
        // index past the end of the command list
        if(index >= commands.size() ) {
            // Returns id -10 with empty text and sends nothing.
            return new CommandRecord(-10, "", false);
        }

        WirelessJalleNixCommand command = commands.get(index);
        int criticalIndex = command.getCommandAction();
        // The command action becomes the record's response id. Actions 5, 6, 7 and 0 are all sent
        // the same way. Any other action returns id -11 without making a request.
        switch(criticalIndex) {
            case 5:
            case 6:
            case 7:

                result = sendCommandVariant(command, criticalIndex);
                break;
            case 0:
                result = sendCommand(command, criticalIndex);
                break;
            // unsupported command action
            default:
                result = new CommandRecord(-11, "", false);
                break;
        }

        return result;
    }

    /**
     * Only forwards to sendCommand with the same arguments, so actions 5 to 7 behave exactly like
     * action 0.
     */
    private CommandRecord sendCommandVariant(WirelessJalleNixCommand command, int responseId) {
            return sendCommand(command, responseId);
    }

    /**
     * Sends the command's payload, after wildcard replacement, to the URL from buildCommandUrl
     * using the command's own HTTP method. The record is marked as an error when the final status
     * code is not in the command's valid response list. For example, with valid codes [200, 204],
     * a 204 answer gives isError false and a 500 gives true.
     */
    private CommandRecord sendCommand(WirelessJalleNixCommand command, int responseId) {
        String url = buildCommandUrl(command);
        List<Integer> validResponses = command.getValidResponseTypes();
        String body = replaceWildcards(command.getPayload());
        HttpMethod httpRequestType = command.getRequestType();

        Response response = httpClient.sendRequest(url, body, httpRequestType);

        //generic error
        if (response == null) {
            // A missing response is judged as if its status were 0; see buildResult.
            return buildResult(responseId, "", validResponses);
        }

        int responseCode = response.code();

        // retry once with the first matching alternate path
        if (responseCode == 401 && productType == DeviceBrand.ADC) {
            for (Map.Entry<String, String> entry : pathReplacements.entrySet()) {
                if (url.contains(entry.getKey())) {
                    url = replacePath(url, entry.getKey(), entry.getValue());
                    // The 401 response is closed before its replacement is requested.
                    response.close();
                    response = httpClient.sendRequest(url, body, httpRequestType);
                    if (response == null) {
                        return buildResult(responseId, "", validResponses);
                    }
                    responseCode = response.code();
                    break;
                }
            }
        }

        // Reads the body of the final response, so after a retry the text comes from the alternate
        // path.
        final String responseText = httpClient.readResponseBody(response);
        final boolean isError = !(command.getValidResponseTypes().contains(responseCode));
        if (isError) {
            Logger2.logDebug("invalid responseCode from camera: " + responseCode);
        }

        return new CommandRecord(responseId, responseText, isError);
    }

    private String replacePath(String urlString, String oldPath, String newPath) {
        // String.replace changes every occurrence of oldPath in the URL, not just the first.
        urlString = urlString.replace(oldPath, newPath);
        return urlString;
    }

    private CommandRecord buildResult(int responseId, String responseString, List<Integer> validResponseCodes) {

        Logger2.logDebug("camera command response is null");

        // A command can list 0 among its valid codes to accept a missing response. For example,
        // valid codes [0, 200] give isError false here, while [200] gives true.
        boolean isValid = (validResponseCodes.contains(0));

        return new CommandRecord(responseId, responseString, !isValid);
    }
}
