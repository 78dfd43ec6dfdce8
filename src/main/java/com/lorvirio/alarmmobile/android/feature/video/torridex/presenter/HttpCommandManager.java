/*
 * Sends install commands to a camera over plain HTTP through an HttpCommandManagerHelper obtained
 * from the factory. sendCalls picks the command at an index and gets its full URI and filled-in
 * payload from the base class. It sends the request and wraps the body and response-code check in
 * an ActionToTake whose action echoes the command's action value. For ADC cameras, a 401 on either
 * of two newer URLs triggers one retry on the older URL. hasConnection probes the device root with
 * a GET and waits three seconds before each retry; cancelRequests stops every call on the helper's
 * client.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import app.events.model.HttpMethod;
import app.jallenix.wizard.DeviceBrand;
import app.jallenix.wizard.CommandHelperWrapper;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpCommandManager extends BaseCommandManager {

    private DeviceBrand mCameraType;
    /**
     * Newer URL fragment mapped to its older fallback fragment; filled in the constructor and only
     * read afterwards.
     */
    private Map<String, String> mDeprecatedCommands;

    private HttpCommandManagerHelper mHttpCommandManagerHelper;

    public HttpCommandManager(List<WirelessJalleNixCommand> commandList,
                              Map<Integer, String> provisionEnumToPayloadWildcardMap,
                              CommandHelperWrapper commandHelperWrapper,
                              OkHttpClient okHttpClient,
                              DeviceBrand cameraType,
                              PotentialConnectionInfo potentialConnectionInfo) {

        // Passes a fresh factory, which here only wraps okHttpClient in an
        // HttpCommandManagerHelper.
        this(commandList,
                provisionEnumToPayloadWildcardMap,
                commandHelperWrapper,
                okHttpClient,
                cameraType,
                potentialConnectionInfo,
                new InstallationCommandManagerFactory());
    }

    public HttpCommandManager(List<WirelessJalleNixCommand> commandList,
                              Map<Integer, String> provisionEnumToPayloadWildcardMap,
                              CommandHelperWrapper commandHelperWrapper,
                              OkHttpClient okHttpClient,
                              DeviceBrand cameraType,
                              PotentialConnectionInfo potentialConnectionInfo,
                              InstallationCommandManagerFactory mInstallationCommandManagerFactoryFactory) {

        super(commandList,
                provisionEnumToPayloadWildcardMap,
                commandHelperWrapper,
                potentialConnectionInfo);

        mCameraType = cameraType;
        // Getting the helper from the passed-in factory lets a caller of this constructor supply a
        // factory that returns a different helper.
        mHttpCommandManagerHelper = mInstallationCommandManagerFactoryFactory
                .makeHttpCommandManagerHelper(okHttpClient);

        mDeprecatedCommands = new HashMap<>();
        //we have to support these older ADC camera urls.
        //going to try the new url first, then fall back to to deprecated one.
        mDeprecatedCommands.put("getparam_cache.cgi", "getparam_ap.cgi");
        mDeprecatedCommands.put("setparam.cgi", "setparam_ap.cgi");
    }

    @Override
    protected ActionToTake sendCalls(int i) {
        // sends the command at the given index, depending on its command action

        if (i >= mCommandList.size()) {
            // An index at or past the end returns action -10 with an empty result and no
            // error-page flag; a negative index is not checked and makes List.get throw
            // IndexOutOfBoundsException.
            return new ActionToTake(-10, "", false);
        }

        WirelessJalleNixCommand command = mCommandList.get(i);
        int examineInformation = command.getCommandAction();
        // Action values 5, 6, 7 and 0 all reach sendHttpCall with that value, so it comes back as
        // the ActionToTake action; any other value returns -11 without sending anything.
        switch (examineInformation) {
            case 5: // Fall through
            case 6: // Fall through
            case 7: {
                return sendHttpCallAndLogResponse(command, examineInformation);

            }
            case 0: {
                return sendHttpCall(command, examineInformation);
            }
            default:
                return new ActionToTake(-11, "", false);
        }
    }

    /**
     * Delegates unchanged to sendHttpCall.
     */
    private ActionToTake sendHttpCallAndLogResponse(WirelessJalleNixCommand command, int examineInformation) {
        return sendHttpCall(command, examineInformation);
    }

    /*
    * Sends an http command and builds the action to take from the response.
    */
    private ActionToTake sendHttpCall(WirelessJalleNixCommand command, int examineInformation) {

        String uri = getFullUri(command);
        List<Integer> validResponseTypes = command.getValidResponseTypes();

        // The payload is built once and reused as-is if the request is resent to a fallback URL
        // below.
        String payload = getFormattedPayload(command.getPayload());
        HttpMethod requestType = command.getRequestType();

        // A null response means the helper could not build or execute the request;
        // buildActionToTakeForNullResponse then decides whether that counts as valid.
        Response response = mHttpCommandManagerHelper.sendCommand(uri, payload, requestType);
        if (response == null) {
            return buildActionToTakeForNullResponse(examineInformation, "", validResponseTypes);
        }

        int responseCode = response.code();

        //if we're processing an ADC camera, we have to check for deprecated urls as well
        // as a possible authentication exception thrown by using the new url.
        if (responseCode == 401 && mCameraType == DeviceBrand.ADC) {
            // Only the first entry whose key appears in the URI is used, and HashMap iteration
            // order is unspecified. For example, ".../getparam_cache.cgi" is resent once as
            // ".../getparam_ap.cgi". A URI containing neither key keeps the 401 response, and a
            // second 401 from the fallback is not retried.
            for (Map.Entry<String, String> entry : mDeprecatedCommands.entrySet()) {
                if (uri.contains(entry.getKey())) {
                    //this is a deprecated url, so replace it with the updated one
                    String replacementUri = replaceAndLogUrl(uri, entry.getKey(), entry.getValue());
                    try {
                        // The first response is closed before the second request so its connection
                        // is released.
                        response.close();
                    } catch (IllegalStateException e) {
                        BaseLogger.w("Error closing response: " + e.getMessage());
                    }
                    response = mHttpCommandManagerHelper.sendCommand(replacementUri, payload, requestType);

                    if (response == null) {
                        return buildActionToTakeForNullResponse(examineInformation, "", validResponseTypes);
                    } else {
                        //replace this reponseCode with the new one
                        responseCode = response.code();
                    }

                    //break no need to continue
                    break;
                }
            }
        }

        // Reading the body also closes the response, so nothing after this line may use it; a read
        // failure yields an empty string.
        String resultString = mHttpCommandManagerHelper.getResultStringFromResponse(response);
        // Validity is checked against the final code, which after a fallback is the older URL's
        // code. An invalid code still returns the body but sets the error-page flag.
        boolean isResponseCodeValid = command.getValidResponseTypes().contains(responseCode);
        if (!isResponseCodeValid) {
            BaseLogger.e("invalid responseCode from camera: " + responseCode);
        }

        return new ActionToTake(
                examineInformation,
                resultString,
                !isResponseCodeValid);
    }

    /**
     * Replaces every occurrence of from, not only the first.
     */
    private String replaceAndLogUrl(String uri, String from, String to) {
        return uri.replace(from, to);
    }

    /**
     * A missing response is treated as code 0. For example, valid types [200, 0] give no
     * error-page flag, while [200] sets it. A command can therefore accept a missing reply.
     */
    private ActionToTake buildActionToTakeForNullResponse(int examineInformation, String resultString, List<Integer> validResponseTypes) {
        BaseLogger.e("camera command response is null");
        boolean isResponseCodeValid = validResponseTypes.contains(0);

        return new ActionToTake(
                examineInformation,
                resultString,
                !isResponseCodeValid
        );
    }


    @Override
    protected boolean hasConnection(boolean firstTimeClick, PotentialConnectionInfo potentialConnectionInfo) {

        BaseLogger.d(String.format("In hasConnection isFirstTime = %s ip = %s port = %s", firstTimeClick, potentialConnectionInfo.getIp(), potentialConnectionInfo.getPort()));

        // Every call after the first waits 3000 ms on the calling thread before probing; an
        // interrupt during the wait returns false without probing.
        if (!firstTimeClick) {
            // We only want to sleep after at least one run has gone through
            try {
                BaseLogger.d(String.format("In hasConnection isFirstTime = %s ip = %s port = %s sleeping for 3 seconds", firstTimeClick, potentialConnectionInfo.getIp(), potentialConnectionInfo.getPort()));
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                BaseLogger.e("In hasConnection InterruptedException" + e.getMessage());

                return false;
            }
        }

        BaseLogger.d(String.format("In hasConnection isFirstTime = %s ip = %s port = %s running connection", firstTimeClick, potentialConnectionInfo.getIp(), potentialConnectionInfo.getPort()));

        String uri = null;
        Response response = null;
        try {
            // The probe hits the bare scheme, host and port with no command path and an empty GET
            // payload.
            uri = getUriPrefix() + potentialConnectionInfo.getIp() + ":" + potentialConnectionInfo.getPort();
            response = mHttpCommandManagerHelper.sendCommand(uri, "", HttpMethod.GET);
            if (response == null) {
                return false;
            }

            // Only exactly 200 counts as reachable; any other code, a null response or an
            // exception falls through to return false.
            if (response.code() == 200) {
                BaseLogger.d("success response from: " + uri);
                return true;
            }
        } catch (Exception e) {
            BaseLogger.e(e, "Error occurred while making a connection to the url: " + uri);
        } finally {
            //This needs to be closed in order to prevent a resource leak
            if (response != null) {
                // The finally block also runs for the return statements above, so a received probe
                // response is closed on every path.
                try {
                    response.close();
                } catch (IllegalStateException e) {
                    BaseLogger.w("Error closing response: " + e.getMessage());
                }
            }
        }

        return false;
    }

    @Override
    protected void cancelRequests() {
        // Runs the base no-op, then cancels every call on the helper's client, including calls not
        // started by this manager if that client is used elsewhere.
        super.cancelRequests();
        mHttpCommandManagerHelper.cancelRequests();
    }

    @Override
    public String getUriPrefix() {
        // getFullUri and hasConnection put this in front of ip and port.
        return "http://";
    }

}
