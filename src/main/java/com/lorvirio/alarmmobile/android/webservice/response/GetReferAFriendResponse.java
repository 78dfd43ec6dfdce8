/*
 * Holds the referral fields from a web service response: title, link, code, message and subject.
 * Each field is set on its own and stays null until its setter is called. There is no equals or
 * hashCode override, so two instances compare by identity. Only the code lacks a getter in this
 * class.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class GetReferAFriendResponse extends BaseMwsResponse {

    private String referralTitle;
    private String referralLink;
    private String referralCode;
    private String referralMessage;
    private String referralSubject;

    public String getReferralTitle() {
        return referralTitle;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getReferralMessage() {
        return referralMessage;
    }

    public String getReferralSubject() {
        return referralSubject;
    }

    public void setReferralCode(final String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralTitle(final String referralTitle) {
        this.referralTitle = referralTitle;
    }

    public void setReferralLink(final String referralLink) { this.referralLink = referralLink; }

    public void setReferralMessage(final String referralMessage) { this.referralMessage = referralMessage; }

    public void setReferralSubject(final String referralSubject) { this.referralSubject = referralSubject; }
}
