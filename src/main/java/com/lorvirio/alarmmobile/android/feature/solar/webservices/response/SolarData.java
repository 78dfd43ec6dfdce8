/*
 * Holds one period's solar figures as a plain bean: current output and consumption readings, a
 * consumption status, a production series, running totals, net energy and savings. Values are kept
 * exactly as passed to the setters, with no conversion or checks, so a field that was never set
 * stays null. SolarResponse uses this same shape for today, yesterday, thirty days and twelve
 * months.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

public class SolarData {
    /**
     * Both current readings share the SolarOutput shape, which pairs a kw value with an avg value.
     */
    private SolarOutput currentOutput;
    private SolarOutput currentConsumption;
    private SolarValue consumptionStatus;
    /**
     * A complete production response nested inside the period, carrying its own start, middle and
     * end labels and its list of data points.
     */
    private SolarProductionResponse production;
    private SolarValue totalProduction;
    private SolarValue totalConsumption;
    private SolarValue netEnergy;
    private SolarSavings savings;

    public SolarOutput getCurrentOutput() {
        return currentOutput;
    }

    public SolarOutput getCurrentConsumption() {
        return currentConsumption;
    }

    public SolarValue getConsumptionStatus() {
        return consumptionStatus;
    }

    public SolarProductionResponse getProduction() {
        return production;
    }

    public SolarValue getTotalProduction() {
        return totalProduction;
    }

    public SolarValue getTotalConsumption() {
        return totalConsumption;
    }

    public SolarSavings getSavings() {
        return savings;
    }

    public void setCurrentOutput(SolarOutput currentOutput) {
        this.currentOutput = currentOutput;
    }

    public void setCurrentConsumption(SolarOutput currentConsumption) {
        this.currentConsumption = currentConsumption;
    }

    public void setConsumptionStatus(SolarValue consumptionStatus) {
        this.consumptionStatus = consumptionStatus;
    }

    public void setProduction(SolarProductionResponse production) {
        this.production = production;
    }

    public void setTotalProduction(SolarValue totalProduction) {
        this.totalProduction = totalProduction;
    }

    public void setTotalConsumption(SolarValue totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public void setNetEnergy(SolarValue netEnergy) {
        this.netEnergy = netEnergy;
    }

    public void setSavings(SolarSavings savings) {
        this.savings = savings;
    }
}
