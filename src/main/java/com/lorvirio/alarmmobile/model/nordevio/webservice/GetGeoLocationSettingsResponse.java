/*
 * Holds the geolocation settings returned by a web-service call: a stored address with latitude
 * and longitude, plus a set of on/off feature flags. It extends BaseMwsResponse, so it also
 * carries whatever that base type adds. Its fields are filled through the setters and read back
 * through the getters, and the class adds no logic of its own.
 */
package com.lorvirio.alarmmobile.model.nordevio.webservice;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class GetGeoLocationSettingsResponse extends BaseMwsResponse{
    /**
     * Stays null until setAddress is called, because nothing in this class gives it a default.
     */
    private String address;
    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 rather than null
     * and cannot be told apart from a real point at that spot.
     */
    private double latitude;
    private double longitude;
    /**
     * Every flag starts false until it is set, so a value the response never supplied reads the
     * same as a disabled one.
     */
    private boolean locationEnabled;
    private boolean geofenceEnabled;
    private boolean sharingEnabled;
    private boolean alarmEnabled;
    private boolean historyEnabled;
    private boolean autoArm;
    private boolean alertsEnabled;
    private boolean notificationsEnabled;
    private boolean tracking;

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isGeofenceEnabled() {
        return geofenceEnabled;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    public boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public boolean isHistoryEnabled() {
        return historyEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void setGeofenceEnabled(boolean geofenceEnabled) {
        this.geofenceEnabled = geofenceEnabled;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSharingEnabled(boolean sharingEnabled) {
        this.sharingEnabled = sharingEnabled;
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.alarmEnabled = alarmEnabled;
    }

    public void setHistoryEnabled(boolean historyEnabled) {
        this.historyEnabled = historyEnabled;
    }

    public void setAutoArm(boolean autoArm) { this.autoArm = autoArm; }

    public void setAlertsEnabled(boolean alertsEnabled) { this.alertsEnabled = alertsEnabled; }
}
