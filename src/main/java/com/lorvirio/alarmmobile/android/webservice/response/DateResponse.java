/*
 * Groups four parts of the solar data for one period: output, production, total production and
 * savings. Each part is stored and returned by reference.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
public class DateResponse extends BaseMwsResponse {

    /**
     * Each of the four fields stays null until its setter is called, so readers must allow for a
     * missing part.
     */
    private OutputItem mOutput;
    private ProductionItem mProduction;
    private TotalProductionItem mTotalProduction;
    private SavingsItem mSavings;

    public OutputItem getOutputItem() {
        return mOutput;
    }

    public ProductionItem getProductionItem() {
        return mProduction;
    }

    public TotalProductionItem getTotalProductionItem() {
        return mTotalProduction;
    }

    public SavingsItem getSavingsItem() {
        return mSavings;
    }

    public void setOutputItem(OutputItem output) {
        mOutput = output;
    }

    public void setProductionItem(ProductionItem production) {
        mProduction = production;
    }

    public void setTotalProductionItem(TotalProductionItem totalProduction) {
        mTotalProduction = totalProduction;
    }

    public void setSavingsItem(SavingsItem savings) {
        mSavings = savings;
    }
}
