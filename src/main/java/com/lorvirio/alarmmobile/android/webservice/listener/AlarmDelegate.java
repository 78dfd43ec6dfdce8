package com.lorvirio.alarmmobile.android.webservice.listener;

import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse;
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;

/**
 * The application delegate interface, for listening to all generic http request callbacks that occur.
 *
 */
public interface AlarmDelegate
{
    /**
     * Notify the application that the http request has finished, allowing it to do any necessary clean up.
     */
    void doRequestFinished();

    /**
     * Notify the application that the users session token is no longer valid.
     */
    void notifySessionExpired();

    /**
     * Notify the application that the user has insufficient permissions.
     */
    void notifyInsufficientPermissions();

    /**
     * Notify the application that a challenge code is needed to complete the login sequence.
     * @param tfaInstructionsText The tfaInstructionsText received from the LoginResponse.
     */
    void notifyChallengeCodeRequired(int customerId, String tfaInstructionsText, boolean canRequestNewTfaCode);

    /**
     * Notify the application that a response was received from the twoFactorCode Web request
     * @param response The response received from the twoFactorCode Web request.
     * @param isSuccessful True if the attempt was successful, false otherwise.
     */
    void notifyTwoFactorCodeResponseStatus(SendTwoFactorCodeResponse response, boolean isSuccessful);

    /**
     * Notify the application that a response was received from the twoFactor Web request
     * @param tfaInstructionsText The tfaInstructionsText received from the TfaResponse.
     * @param stringResourceId The string resource id of the message.
     * @param isSuccessful True if the attempt was successful, false otherwise.
     */
    void notifyTwoFactorResponseStatus(SubmitTwoFactorChallengeCodeResponse response, String tfaInstructionsText, int stringResourceId, boolean isSuccessful);

    /**
     * Takes only the instruction text, unlike notifyChallengeCodeRequired, which also takes the
     * customer id and the new-code flag.
     */
    void notifyTfaError(String instructionsText);

    <T extends BaseSessionRequest<?>> void notifyUnexpectedError(T request);

    /**
     * The argument is the download URL for a newer client.
     */
    void notifyVersionTooOld(String newVersionDownloadUrl);

    /**
     * Carries no details; it reports only that a server error occurred.
     */
    void notifyServerError();

    /**
     * Receives the outage message text; no status code is passed.
     */
    void notifyOutageReported(String serverErrorMessage);

    /**
     * Receives the whole seamless login response rather than selected fields.
     */
    void notifyAccountSetupRequired(TellaDorNewResponse response);
}
