/*
 * Supplies the United States values behind the currency-code resource interface. The context given
 * to the constructor is passed to the superclass, and every text getter looks up a fixed string
 * resource through the inherited getString. The image getter returns a drawable resource id rather
 * than loaded text, and the length getter returns the constant 9.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

/**
 * US-specific resources.
 */
public class USCurrencyCodeResources extends BaseResources implements CurrencyCodeResources {

    public USCurrencyCodeResources(Context context) {
        super(context);
    }

    @Override
    public String getRoutingNumberTextOrEquivalent() {
        return getString(R.string.billing_label_routing_number);
    }

    @Override
    public String getConfirmRoutingNumberTextOrEquivalent() {
        return getString(R.string.billing_label_confirm_routing_number);
    }

    @Override
    public String getEmptyRoutingNumberTextOrEquivalent() {
        return getString(R.string.billing_bank_account_empty_routing_number);
    }

    @Override
    public String getInvalidRoutingNumberTextOrEquivalent() {
        return getString(R.string.billing_bank_account_routing_num_must_be_9_digits);
    }

    @Override
    public String getRoutingNumbersDoNotMatchTextOrEquivalent() {
        return getString(R.string.billing_bank_account_routing_numbers_dont_match);
    }

    /**
     * The caller gets an id here and must load the drawable itself.
     */
    @Override
    public int getBillingCheckResId() {
        return R.drawable.billing_check;
    }

    /**
     * Keep this value in step with the routing-number "must be 9 digits" message above, or the two
     * will disagree.
     */
    @Override
    public int getRoutingNumberLengthOrEquivalent() {
        return 9;
    }

}
