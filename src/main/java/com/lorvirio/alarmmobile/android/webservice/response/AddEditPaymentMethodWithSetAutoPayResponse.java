/*
 * Extends the auto-pay response with two flags, one for whether auto-pay is enabled and one for
 * whether the payment method was saved, each with a plain getter and setter.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

public class AddEditPaymentMethodWithSetAutoPayResponse
        extends SetAutoPayResponse
{
    private boolean autoPayEnabled;
    private boolean paymentMethodSaved;

    public boolean isAutoPayEnabled()
    {
        return autoPayEnabled;
    }

    public boolean isPaymentMethodSaved()
    {
        return paymentMethodSaved;
    }

    public void setAutoPayEnabled(boolean autoPayEnabled)
    {
        this.autoPayEnabled = autoPayEnabled;
    }

    public void setPaymentMethodSaved(boolean paymentMethodSaved)
    {
        this.paymentMethodSaved = paymentMethodSaved;
    }

}
