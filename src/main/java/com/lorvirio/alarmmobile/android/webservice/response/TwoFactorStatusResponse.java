package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * What both two-factor answers carry: a status, the message to show and, when locked out, the
 * phone number to call.
 */
public abstract class TwoFactorStatusResponse extends BaseMwsResponse {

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
