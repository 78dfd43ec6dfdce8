/*
 * Holds one reading of today's solar production as a mutable bean: a running total, a current
 * output figure, an integer status value and the unit strings that go with the energy and power
 * numbers. Each field is set through its setter and read through its getter, and equals and
 * hashCode both take all five fields into account.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import java.util.Objects;

public class TodaySolarProductionData
{
    private double totalProductionToday;
    private double currentProductionOutput;
    private int solarResponseStatusValue;
    private String energyUnit;
    private String powerUnit;

    public double getTotalProductionToday() {
        return totalProductionToday;
    }

    public double getCurrentProductionOutput() {
        return currentProductionOutput;
    }

    public String getEnergyUnit() {
        return energyUnit;
    }

    public String getPowerUnit() {
        return powerUnit;
    }

    public void setTotalProductionToday(double totalProductionToday) {
        this.totalProductionToday = totalProductionToday;
    }

    public void setCurrentProductionOutput(double currentProductionOutput) {
        this.currentProductionOutput = currentProductionOutput;
    }

    public int getSolarResponseStatusValue() {
        return solarResponseStatusValue;
    }

    public void setSolarResponseStatusValue(int solarResponseStatusValue) {
        this.solarResponseStatusValue = solarResponseStatusValue;
    }

    public void setEnergyUnit(String energyUnit) {
        this.energyUnit = energyUnit;
    }

    public void setPowerUnit(String powerUnit) {
        this.powerUnit = powerUnit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TodaySolarProductionData that = (TodaySolarProductionData) o;

        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, which
        // matches the bit-based hashing in hashCode, so equal objects keep equal hashes.
        if (Double.compare(that.totalProductionToday, totalProductionToday) != 0) return false;
        if (Double.compare(that.currentProductionOutput, currentProductionOutput) != 0) return false;
        if (solarResponseStatusValue != that.solarResponseStatusValue) return false;
        if (!Objects.equals(energyUnit, that.energyUnit)) return false;
        return Objects.equals(powerUnit, that.powerUnit);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(totalProductionToday);
        // Folds the 64-bit pattern of the double into an int by XORing its high and low halves;
        // each later field is mixed in with the multiply-by-31 step, and a null unit string adds
        // 0.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(currentProductionOutput);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + solarResponseStatusValue;
        result = 31 * result + (energyUnit != null ? energyUnit.hashCode() : 0);
        result = 31 * result + (powerUnit != null ? powerUnit.hashCode() : 0);
        return result;
    }
}
