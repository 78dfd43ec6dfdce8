/*
 * Supplies the Canadian routing-number texts and check icon through the DataSource getters. Each
 * string getter looks up one billing resource with getString5, which comes from
 * ResourceStringHolder along with the Context passed to the constructor.
 */
package app.util2;

import android.content.Context;

import app.resources2.R2;

public class CanadianRoutingNumberFormat extends ResourceStringHolder implements DataSource
{
    public CanadianRoutingNumberFormat(final Context context)
    {
        super(context);
    }

    @Override
    public String getTitle()
    {
        return getString5(R2.StringResources.billing_label_canadian_routing_number);
    }

    @Override
    public String getSubtitle()
    {
        return getString5(R2.StringResources.billing_canadian_bank_account_routing_num_must_be_8_digits);
    }

    @Override
    public int getIconResId()
    {
        return R2.DrawableResources.billing_canadian_check;
    }

    /**
     * getKey returns the confirm-routing-number label rather than a key built from data.
     */
    @Override
    public String getKey()
    {
        return getString5(R2.StringResources.billing_label_canadian_confirm_routing_number);
    }

    @Override
    public String getCaption()
    {
        return getString5(R2.StringResources.billing_canadian_bank_account_empty_routing_number);
    }

    /**
     * getUrl returns the routing-numbers-don't-match message, not an address.
     */
    @Override
    public String getUrl()
    {
        return getString5(R2.StringResources.billing_canadian_bank_account_routing_numbers_dont_match);
    }


    /**
     * Fixed at 8 here, while UsRoutingNumberFormat returns 9.
     */
    @Override
    public int getSortOrder()
    {
        return 8;
    }
}
