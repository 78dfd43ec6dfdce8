/*
 * Holds one thermostat's settings as read from a web service response: device id, temperature
 * units, humidity-control flags, humidify and dehumidify setpoints with their min and max bounds,
 * fan and combo-logic integers, and a list of configuration items. Setting the configuration list
 * also builds a HashMap from each item's setting id to the item, so callers can look items up by
 * id without scanning the list. The map is filled only by that setter, so the map getter returns
 * null until the setter has run. None of the setters check values against each other or against
 * any range.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import java.util.ArrayList;
import java.util.HashMap;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatSettingsConfigurationItem;

/**
 * POJO class to encapsulate a specific thermostat's settings.
 *
 */
public class ThermostatSettingsItem
{

    private int mDeviceId;
    private int mTemperatureUnits;
    private boolean mSupportsLocalDisplayLocking;
    private boolean mHumidityControlEnabled;
    private boolean mSupportsHumidifierMode;
    private boolean mSupportsDehumidifierMode;
    private boolean mSupportsHumidityControl;
    private boolean mDehumidifySetpointEnabled;
    private boolean mHumidifySetpointEnabled;
    private boolean mUsesAcDehumidifer;
    private int mComboLogic;
    private int mEnableFanOnControl;
    private int mHumidifySetpoint;
    private int mDehumidifySetpoint;
    private int mMinHumidifySetpoint;
    private int mMaxHumidifySetpoint;
    private int mMinDehumidifySetpoint;
    private int mMaxDehumidifySetpoint;
    /**
     * Keeps the configuration items in the order they were given, duplicates included.
     */
    private ArrayList<ThermostatSettingsConfigurationItem> mThermostatSettingsConfigurationList;
    /**
     * Derived index over the list above, rebuilt from scratch on every call to
     * setThermostatSettingsConfigurationList.
     */
    private HashMap<Integer, ThermostatSettingsConfigurationItem> mThermostatSettingsConfigurationMap;

    public ArrayList<ThermostatSettingsConfigurationItem> getThermostatSettingsConfigurationList()
    {
        return mThermostatSettingsConfigurationList;
    }

    public void setThermostatSettingsConfigurationList(ArrayList<ThermostatSettingsConfigurationItem> thermostatSettingsConfigurationList)
    {
        mThermostatSettingsConfigurationList = thermostatSettingsConfigurationList;
        // A fresh map is made on each call so that ids from an earlier list do not survive. A null
        // list throws NullPointerException in the loop below, after both fields have already been
        // replaced.
        mThermostatSettingsConfigurationMap = new HashMap<Integer, ThermostatSettingsConfigurationItem>();
        for (ThermostatSettingsConfigurationItem settingItem : mThermostatSettingsConfigurationList){
            // If two items share a setting id, the later one wins in the map. For example, items
            // A(id 5) then B(id 5) leave only B under key 5, while the list still holds both.
            mThermostatSettingsConfigurationMap.put(settingItem.getSettingID(), settingItem);
        }
    }

    /**
     * Returns the live map, so changes made through it are seen by every later caller.
     */
    public HashMap<Integer, ThermostatSettingsConfigurationItem> getThermostatSettingsConfigurationMap(){
        return mThermostatSettingsConfigurationMap;
    }

    public int getDeviceId()
    {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId)
    {
        mDeviceId = deviceId;
    }

    public void setTemperatureUnits(int temperatureUnits)
    {
        mTemperatureUnits = temperatureUnits;
    }

    public void setSupportsLocalDisplayLocking(boolean supportsLocalDisplayLocking)
    {
        mSupportsLocalDisplayLocking = supportsLocalDisplayLocking;
    }

    public int getComboLogic()
    {
        return mComboLogic;
    }

    public void setComboLogic(int comboLogic)
    {
        mComboLogic = comboLogic;
    }

    public int getEnableFanOnControl()
    {
        return mEnableFanOnControl;
    }

    public void setEnableFanOnControl(int enableFanOnControl)
    {
        mEnableFanOnControl = enableFanOnControl;
    }

    public int getHumidifySetpoint()
    {
        return mHumidifySetpoint;
    }

    /**
     * Stored as given; it is not clamped to the min and max humidify setpoints held in this
     * object.
     */
    public void setHumidifySetpoint(int humidifySetpoint)
    {
        mHumidifySetpoint = humidifySetpoint;
    }

    public boolean getHumidityControlEnabled(){ return mHumidityControlEnabled; }

    public void setHumidityControlEnabled(boolean humidityControlEnabled){ mHumidityControlEnabled = humidityControlEnabled; }

    public int getDehumidifySetpoint(){ return mDehumidifySetpoint; }

    /**
     * Like the humidify setpoint, this is not checked against its min and max bounds.
     */
    public void setDehumidifySetpoint(int dehumidifySetpoint)
    {
        mDehumidifySetpoint = dehumidifySetpoint;
    }

    public boolean getSupportsDehumidifierMode(){ return mSupportsDehumidifierMode; }

    public void setSupportsDehumidifierMode(boolean supportsDehumidifierMode){ mSupportsDehumidifierMode = supportsDehumidifierMode; }

    public boolean getSupportsHumidifierMode(){ return  mSupportsHumidifierMode; }

    public void setSupportsHumidifierMode(boolean supportsHumidifierMode){ mSupportsHumidifierMode = supportsHumidifierMode; }

    public boolean getSupportsHumidityControl(){ return mSupportsHumidityControl; }

    public void setSupportsHumidityControl(boolean supportsHumidityControl){ mSupportsHumidityControl = supportsHumidityControl; }

    public boolean usesAcDehumidifier(){ return mUsesAcDehumidifer; }

    public void setUsesAcDehumidifier(boolean usesAcDehumidifier){ mUsesAcDehumidifer = usesAcDehumidifier; }

    public int getMinDehumidifySetpoint(){ return mMinDehumidifySetpoint; }

    public void setMinDehumidifySetpoint(int minDehumidifySetpoint){ mMinDehumidifySetpoint = minDehumidifySetpoint; }

    public int getMaxDehumidifySetpoint(){ return mMaxDehumidifySetpoint; }

    public void setMaxDehumidifySetpoint(int maxDehumidifySetpoint){ mMaxDehumidifySetpoint = maxDehumidifySetpoint; }

    public int getMinHumidifySetpoint(){ return mMinHumidifySetpoint; }

    public void setMinHumidifySetpoint(int minHumidifySetpoint){ mMinHumidifySetpoint = minHumidifySetpoint; }

    public int getMaxHumidifySetpoint(){ return mMaxHumidifySetpoint; }

    public void setMaxHumidifySetpoint(int maxHumidifySetpoint){ mMaxHumidifySetpoint = maxHumidifySetpoint; }

    public boolean isHumidifySetpointEnabled(){ return mHumidifySetpointEnabled; }

    public void setHumidifySetpointEnabled(boolean humidifySetpointEnabled){ mHumidifySetpointEnabled = humidifySetpointEnabled; }

    public boolean isDehumidifySetpointEnabled(){ return mDehumidifySetpointEnabled; }

    public void setDehumidifySetpointEnabled(boolean dehumidifySetpointEnabled){ mDehumidifySetpointEnabled = dehumidifySetpointEnabled; }

}
