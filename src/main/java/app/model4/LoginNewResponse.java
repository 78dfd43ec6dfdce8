/*
 * Extends the base login response with one extra token field and a toString that renders the
 * inherited login fields through their getters.
 */
package app.model4;

import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginNewResponse;

public class LoginNewResponse extends BaseLoginNewResponse {
    private String extraToken;

    public String getExtraToken() {
        return this.extraToken;
    }

    public void setExtraToken(String extraToken) {
        this.extraToken = extraToken;
    }

    /**
     * Builds the text from inherited getters under field labels with an m prefix. extraToken is
     * not part of the output.
     */
    public String toString() {
        return "LoginNewResponse{, mAccountSetupUrl='" + this.getAccountSetupUrl() + "', " + "mDefaultCustomerId=" + this.getDefaultCustomerId() + ", " + "mLoginResult=" + this.getLoginResult() + ", " + "mClientVersionStatus=" + this.getClientVersionStatus() + ", " + "mNewVersionDownloadUrl='" + this.getNewVersionDownloadUrl() + "', " + "mChallengeCodeRequired=" + ", " + "mTfaInstructionsText='" + "', " + "mTwoFactorStatus=" + this.getTwoFactorStatus() + ", " + "mLegalAgreementMessage='" + this.getLegalAgreementsMessage() + "', " + "mHasAcceptedLegalAgreements=" + this.isLegalAgreementsAccepted() + ", " + "mHasLoggedInRecently=" + this.getHasLoggedInRecently() + ", " + "mUserEngagementStateEnum=" + this.getUserEngagementState() + "}";
    }
}
