/*
 * Supplies the Canadian bank-account texts, check image and routing-number length through the
 * CurrencyCodeResources interface, reading strings with BaseResources.getString.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;

public class CanadianCurrencyCodeResources extends BaseResources implements CurrencyCodeResources
{

    public CanadianCurrencyCodeResources(Context context)
    {

        super(context);
    }

    @Override
    public String getRoutingNumberTextOrEquivalent()
    {

        return getString(R.string.billing_label_canadian_routing_number);
    }

    @Override
    public String getConfirmRoutingNumberTextOrEquivalent()
    {

        return getString(R.string.billing_label_canadian_confirm_routing_number);
    }

    @Override
    public String getEmptyRoutingNumberTextOrEquivalent()
    {

        return getString(R.string.billing_canadian_bank_account_empty_routing_number);
    }

    @Override
    public String getInvalidRoutingNumberTextOrEquivalent()
    {

        // This message names an 8-digit length, which must stay in step with
        // getRoutingNumberLengthOrEquivalent.
        return getString(R.string.billing_canadian_bank_account_routing_num_must_be_8_digits);
    }

    @Override
    public String getRoutingNumbersDoNotMatchTextOrEquivalent()
    {

        return getString(R.string.billing_canadian_bank_account_routing_numbers_dont_match);
    }

    @Override
    public int getBillingCheckResId()
    {

        return R.drawable.billing_canadian_check;
    }

    @Override
    public int getRoutingNumberLengthOrEquivalent()
    {

        // Routing-number length in digits for this currency variant.
        return 8;
    }
}
