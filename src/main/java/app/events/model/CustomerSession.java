/*
 * An immutable record of one customer's session details: identity, unit description, images,
 * layout type, contact fields, flags and custom data. Only two values can change after
 * construction, the endpoint object and the load status. Sessions sort by unit description without
 * regard to case, and toString returns that same description.
 */
package app.events.model;

import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject;
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData;

import app.welvalor.LoadStatus;
import permissions6.PermissionsManager;

import java.util.List;

/**
 * Session and supporting information related to a specific
 * Customer
 */
public class CustomerSession implements Comparable<CustomerSession> {

    private final int customerId;
    private final String customerCode;
    private final String unitDescription;
    private final String imageUrl;
    private final int layoutType;
    private final PermissionsManager deviceType;
    private final boolean owner;
    /**
     * The caller's list reference is stored as it is, so later changes to that list show through
     * getCustomData.
     */
    private final List<CustomData> customData;
    private final boolean locked;
    private final boolean accessible;
    private final boolean favorite;
    private final String phone;
    private final String address;
    private final String email;
    private final String logoUrl;
    private final String website;
    /**
     * This starts as a freshly built object. Because setEndpoints ignores null, getEndpoints never
     * returns null.
     */
    private TeldeZoAvailableEndpointObject endpoints;
    /**
     * Every session starts as NOT_LOADED; only setLoadState changes it.
     */
    private LoadStatus loadState;

    public CustomerSession(int customerId, String customerCode, String unitDescription, String imageUrl,
                           int layoutType, PermissionsManager deviceType, boolean isOwner,
                           List<CustomData> customData, boolean isLocked, boolean isAccessible,
                           boolean isFavorite, String phone, String address, String email,
                           String logoUrl, String website) {
        this.customerId = customerId;
        this.customerCode = customerCode;
        this.unitDescription = unitDescription;
        this.imageUrl = imageUrl;
        this.layoutType = layoutType;
        this.deviceType = deviceType;
        this.owner = isOwner;
        this.customData = customData;
        this.locked = isLocked;
        this.accessible = isAccessible;
        this.favorite = isFavorite;
        this.phone = phone;
        this.address = address;
        this.email = email;
        this.logoUrl = logoUrl;
        this.website = website;
        this.endpoints = new TeldeZoAvailableEndpointObject();
        this.loadState = LoadStatus.NOT_LOADED;

    }

    public boolean isAccessible(){
        return accessible;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setLoadState(LoadStatus loadStatus) {

        loadState = loadStatus;

    }

    public void setEndpoints(TeldeZoAvailableEndpointObject clientEndpoints) {
        // A null argument keeps the current endpoints, so callers cannot clear them to null.
        if(clientEndpoints != null) {
            endpoints = clientEndpoints;
        }
    }

    /**
     * The order ignores case, so "Home" and "home" compare as equal even when the customer ids
     * differ.
     */
    @Override
    public int compareTo(CustomerSession o) {
        return getUnitDescription().compareToIgnoreCase(o.getUnitDescription());
    }

    public TeldeZoAvailableEndpointObject getEndpoints() {
        return endpoints;
    }

    public List<CustomData> getCustomData(){
        return customData;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public LoadStatus getLoadState() {
        return loadState;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public PermissionsManager getDeviceType() {
        return deviceType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getLogoUrl() {
        return logoUrl;
    }


    public String getUnitDescription() {
        return unitDescription;
    }

    @Override
    public String toString() {
        return getUnitDescription();
    }
}
