/*
 * Plain holder that HomeViewDataItemParser fills attribute by attribute from one home view data
 * element. Device data and floor plan data are kept as raw strings with no further parsing. Only
 * the customer id can be read back through this class.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.webservice.businessobject;

/**
 * Business object to represent the item found in the response from
 * GetHomeViewData.
 */
public class HomeViewDataItem {

    /**
     * The parser supplies -1 as the fallback value for this field.
     */
    private int mCustomerId;
    private String mHomeViewDeviceData;
    private String mHomeViewFloorPlanFloors;
    private String mHomeViewFloorPlanLabels;
    private String mHomeViewFloorPlanDevices;
    private boolean mHomeViewIsSetup;
    private String mHomeViewWebViewUrl;

    public int getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(int customerId) {
        mCustomerId = customerId;
    }

    public void setHomeViewDeviceData(String homeViewDeviceData) {
        mHomeViewDeviceData = homeViewDeviceData;
    }

    public void setHomeViewFloorPlanFloors(String homeViewFloorPlanFloors) {
        mHomeViewFloorPlanFloors = homeViewFloorPlanFloors;
    }

    public void setHomeViewFloorPlanLabels(String homeViewFloorPlanLabels) {
        mHomeViewFloorPlanLabels = homeViewFloorPlanLabels;
    }

    public void setHomeViewFloorPlanDevices(String homeViewFloorPlanDevices) {
        mHomeViewFloorPlanDevices = homeViewFloorPlanDevices;
    }

    public void setHomeViewIsSetup(boolean isSetup) {
        mHomeViewIsSetup = isSetup;
    }

    /**
     * The setter name keeps the field's m prefix, and this is the name the parser calls for the
     * URL.
     */
    public void setmHomeViewWebViewUrl(String mHomeViewWebViewUrl) {
        this.mHomeViewWebViewUrl = mHomeViewWebViewUrl;
    }
}
