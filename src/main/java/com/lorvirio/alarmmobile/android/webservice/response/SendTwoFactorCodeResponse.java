package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * The answer to a request for a new two-factor code: its status (1 sent, 2 locked out, 3 failed),
 * the message to show and, when locked out, the phone number to call.
 */
public class SendTwoFactorCodeResponse extends BaseMwsResponse {

    private int twoFactorStatus;
    private String message;
    private String phoneNumber;

    public int getTwoFactorStatus() {
        return twoFactorStatus;
    }

    public void setTwoFactorStatus(int twoFactorStatus) {
        this.twoFactorStatus = twoFactorStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
