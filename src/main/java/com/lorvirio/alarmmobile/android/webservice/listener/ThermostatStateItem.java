/*
 * Holds a desired thermostat state in two maps with fixed integer keys, one for setpoints and one
 * for modes. Each setter stores its value under its own key and returns this, so calls chain, and
 * each getter reads the same key back. A value never set reads as null, since both maps start
 * empty.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import java.util.HashMap;
import java.util.Map;

public class ThermostatStateItem implements app.device2.ThermostatState
{
    private Map<Integer, Double> mmSetPointValuesMap = new HashMap<>();
    private Map<Integer, Integer> mmModeValuesMap = new HashMap<>();

    public Double getAcSetBack()
    {
        return mmSetPointValuesMap.get(3);
    }

    public Double getHeaterSetBack()
    {
        return mmSetPointValuesMap.get(2);
    }

    public Integer getTemperatureMode()
    {
        return mmModeValuesMap.get(1);
    }

    public Integer getProgrammingMode()
    {
        return mmModeValuesMap.get(5);
    }

    public Integer getFanMode()
    {
        return mmModeValuesMap.get(4);
    }

    /** A mode or setpoint change, never an opt-out. */
    public boolean isOptOutCommand()
    {
        return false;
    }

    /**
     * Overwrites any earlier AC value. For example, new
     * ThermostatStateItem().setTemperatureMode(m).setHeaterSetBack(s) leaves getFanMode,
     * getProgrammingMode and getAcSetBack returning null.
     */
    public ThermostatStateItem setAcSetBack(double setpoint)
    {
        mmSetPointValuesMap.put(3, setpoint);
        return this;
    }

    public ThermostatStateItem setHeaterSetBack(double setpoint)
    {
        mmSetPointValuesMap.put(2, setpoint);
        return this;
    }

    public ThermostatStateItem setProgrammingMode(int value)
    {
        mmModeValuesMap.put(5, value);
        return this;
    }

    public ThermostatStateItem setTemperatureMode(int value)
    {
        mmModeValuesMap.put(1, value);
        return this;
    }

    public ThermostatStateItem setFanMode(int value)
    {
        mmModeValuesMap.put(4, value);
        return this;
    }
}
