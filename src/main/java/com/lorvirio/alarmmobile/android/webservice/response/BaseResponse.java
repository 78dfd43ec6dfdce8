package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * What every web service response carries: the session token's status, where to go when the token
 * must be renewed, and whether the call succeeded.
 */
public class BaseResponse {

    private int mTokenStatus;
    private String mUrlToken;
    private String mErrorMessage;
    private boolean mSuccess;
    private boolean mDidSeamlesslyLogin;

    public int getTokenStatus() {
        return mTokenStatus;
    }

    public void setTokenStatus(int tokenStatus) {
        mTokenStatus = tokenStatus;
    }

    public String getUrlToken() {
        return mUrlToken;
    }

    public void setUrlToken(String urlToken) {
        mUrlToken = urlToken;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public boolean didSeamlesslyLogin() {
        return mDidSeamlesslyLogin;
    }

    public void setDidSeamlesslyLogin(boolean didSeamlesslyLogin) {
        mDidSeamlesslyLogin = didSeamlesslyLogin;
    }
}
