/*
 * Wraps the upsell offer details from a web service response. offerDetails is null until
 * setOfferDetails is called.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.model4.UpsellOfferDetails;

public class GetUpsellOfferDetailsResponse extends BaseMwsResponse {

    private UpsellOfferDetails offerDetails;

    public UpsellOfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(final UpsellOfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }
}
