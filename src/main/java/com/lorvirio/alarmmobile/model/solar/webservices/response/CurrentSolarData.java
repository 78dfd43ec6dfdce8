/*
 * Carries a current solar reading as a response object with value equality. The reading is made up
 * of the instantaneous power, the day's energy total and an integer status.
 */
package com.lorvirio.alarmmobile.model.solar.webservices.response;

import app.webservice.coroutine.ResponseBase;

public class CurrentSolarData extends ResponseBase {

    private double currentPower;
    private double dailyEnergy;
    private int status;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CurrentSolarData that = (CurrentSolarData) o;

        // Uses Double.compare instead of ==, so two NaN readings count as equal and 0.0 differs
        // from -0.0. This matches how hashCode works from the raw bits.
        if (Double.compare(that.currentPower, currentPower) != 0) return false;
        if (Double.compare(that.dailyEnergy, dailyEnergy) != 0) return false;
        if (status != that.status) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each double from its 64-bit pattern into an int by XOR-ing the high and low
        // halves, the same way Double.hashCode does.
        temp = Double.doubleToLongBits(currentPower);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(dailyEnergy);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + status;
        return result;
    }

    public double getCurrentPower() {
        return currentPower;
    }

    public int getStatus() {
        return status;
    }

    public void setDailyEnergy(double dailyEnergy) {
        this.dailyEnergy = dailyEnergy;
    }

    public void setCurrentPower(double currentPower) {
        this.currentPower = currentPower;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
