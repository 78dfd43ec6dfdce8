package com.lorvirio.alarmmobile.android.webservice.listener;

import com.lorvirio.alarmmobile.android.webservice.request.SubmitTwoFactorChallengeCodeRequest;
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse;

/**
 * Hands the answer to a submitted two-factor code to the application, with the message, customer
 * and whether a new code may still be asked for, so that a wrong code shows the same challenge
 * again.
 */
public class SubmitTwoFactorChallengeCodeRequestListener extends BaseTokenRequestListener<SubmitTwoFactorChallengeCodeResponse> {

    private final AlarmApplication application;
    private final String loginMessage;
    private final int customerId;
    private final boolean canRequestNewTfaCode;

    public SubmitTwoFactorChallengeCodeRequestListener(AlarmApplication application, SubmitTwoFactorChallengeCodeRequest request,
            String loginMessage, int customerId, boolean canRequestNewTfaCode) {
        super(application, request);
        this.application = application;
        this.loginMessage = loginMessage;
        this.customerId = customerId;
        this.canRequestNewTfaCode = canRequestNewTfaCode;
    }

    @Override
    protected void notifyTokenValid(SubmitTwoFactorChallengeCodeResponse response) {
        application.notifyTwoFactorResponseStatus(response, loginMessage, customerId, canRequestNewTfaCode);
    }
}
