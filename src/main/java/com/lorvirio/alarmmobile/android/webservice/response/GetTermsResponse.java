package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * The billing terms and conditions ("gtr" element, its "tac" attribute) that a payment screen shows
 * before the user agrees to them.
 */
public class GetTermsResponse extends BaseBillingResponse {

    private String termsAndConditions;

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
