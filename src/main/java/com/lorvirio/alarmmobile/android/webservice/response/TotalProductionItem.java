/*
 * Carries a single total production figure as a double through one setter and one getter.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

public class TotalProductionItem
{
    private double mTotalProduction;

    public double getTotalProduction()
    {
        return mTotalProduction;
    }

    public void setTotalProduction(double totalProduction)
    {
        mTotalProduction = totalProduction;
    }
}
