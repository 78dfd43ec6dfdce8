/*
 * Holds the current solar output, the current consumption and a status value from a solar web
 * service response. Equality and hashing cover all three fields.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class CurrentSolarData extends BaseMwsResponse {

    private double currentKwOutput;
    private int solarResponseStatusValue;
    private double currentKwConsumption;

    public double getCurrentKwOutput() {
        return currentKwOutput;
    }

    public int getSolarResponseStatusValue()
    {
        return solarResponseStatusValue;
    }

    public void setCurrentKwOutput(double currentKwOutput) {
        this.currentKwOutput = currentKwOutput;
    }


    public void setCurrentKwConsumption(double currentKwConsumption) {
        this.currentKwConsumption = currentKwConsumption;
    }

    public void setSolarResponseStatusValue(int solarResponseStatusValue)
    {
        this.solarResponseStatusValue = solarResponseStatusValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrentSolarData that = (CurrentSolarData) o;
        // Double.compare treats two NaN values as equal and tells 0.0 apart from -0.0, unlike ==.
        if (Double.compare(that.currentKwOutput, currentKwOutput) != 0) return false;
        if (Double.compare(that.currentKwConsumption, currentKwConsumption) != 0) return false;
        return solarResponseStatusValue == that.solarResponseStatusValue;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double is folded to an int by XORing the high and low 32 bits of its raw bits. For
        // 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000 (1072693248), while 0.0
        // gives 0.
        temp = Double.doubleToLongBits(currentKwOutput);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(currentKwConsumption);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + solarResponseStatusValue;
        return result;
    }
}
