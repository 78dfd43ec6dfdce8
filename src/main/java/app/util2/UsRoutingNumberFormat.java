/*
 * Supplies the US routing-number texts and check icon through the DataSource getters, reading each
 * string with getString5 from ResourceStringHolder. It follows the same layout as
 * CanadianRoutingNumberFormat, using US resources.
 */
package app.util2;

import android.content.Context;

import app.resources2.R2;

public class UsRoutingNumberFormat extends ResourceStringHolder implements DataSource
{

    public UsRoutingNumberFormat(final Context context)
    {
        super(context);
    }

    @Override
    public String getTitle()
    {
        return getString5(R2.StringResources.billing_label_routing_number);
    }

    @Override
    public String getSubtitle()
    {
        return getString5(R2.StringResources.billing_bank_account_routing_num_must_be_9_digits);
    }

    @Override
    public int getIconResId()
    {
        return R2.DrawableResources.billing_check;
    }

    /**
     * getKey returns the confirm-routing-number label.
     */
    @Override
    public String getKey()
    {
        return getString5(R2.StringResources.billing_label_confirm_routing_number);
    }

    @Override
    public String getCaption()
    {
        return getString5(R2.StringResources.billing_bank_account_empty_routing_number);
    }

    /**
     * getUrl returns the routing-numbers-don't-match message, not an address.
     */
    @Override
    public String getUrl()
    {
        return getString5(R2.StringResources.billing_bank_account_routing_numbers_dont_match);
    }


    /**
     * Fixed at 9, against 8 for the Canadian variant.
     */
    @Override
    public int getSortOrder()
    {
        return 9;
    }
}
