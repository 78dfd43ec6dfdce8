/*
 * Models one circular geofence with a center point and two radii in meters. It converts itself to
 * and from JSON and tests device locations against the fence. isInside and isOutside measure the
 * same distance from the center but compare it with different radii. isOutside also widens its
 * radius by the fix's accuracy, so a distance between the inside radius and the outside radius
 * plus accuracy reports neither. equals and hashCode cover every field, so items can be compared
 * or kept in hashed collections.
 */
package com.lorvirio.alarmmobilegeoservices.android.response;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoFenceItem {

    private long mFenceId;
    private String mFenceName;
    private int mCustomerId;
    private int mCustomerRepId;
    private double mCenterLatitude;
    private double mCenterLongitude;
    private int mInsideRadiusMeters;
    private int mOutsideRadiusMeters;

    public GeoFenceItem() {
    }

    /**
     * Writes each field under the same key the JSON constructor reads it from; a JSONException is
     * swallowed, so the returned object holds whatever keys were put before it.
     */
    public JSONObject serialize() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("fenceId", mFenceId);
            obj.put("fenceName", mFenceName);
            obj.put("customerId", mCustomerId);
            obj.put("customerRepId", mCustomerRepId);
            obj.put("centerLatitude", mCenterLatitude);
            obj.put("centerLongitude", mCenterLongitude);
            obj.put("insideRadiusMeters", mInsideRadiusMeters);
            obj.put("outsideRadiusMeters", mOutsideRadiusMeters);

        } catch (org.json.JSONException e) {

        }
        return obj;
    }

    /**
     * Required keys are read with get methods, which throw on a missing or unconvertible value;
     * the catch prints the trace and leaves that field and every later one at its default of 0 or
     * null. Only customerRepId uses optInt, so an absent value becomes 0 without stopping the
     * rest.
     */
    public GeoFenceItem(JSONObject jsonObject) {
        try {
            mFenceId = jsonObject.getLong("fenceId");
            mFenceName = jsonObject.getString("fenceName");
            mCustomerId = jsonObject.getInt("customerId");
            mCustomerRepId = jsonObject.optInt("customerRepId");
            mCenterLatitude = jsonObject.getDouble("centerLatitude");
            mCenterLongitude = jsonObject.getDouble("centerLongitude");
            mInsideRadiusMeters = jsonObject.getInt("insideRadiusMeters");
            mOutsideRadiusMeters = jsonObject.getInt("outsideRadiusMeters");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public long getFenceId() {
        return mFenceId;
    }

    public String getFenceName() {
        return mFenceName;
    }

    public double getCenterLatitude() {
        return mCenterLatitude;
    }

    public double getCenterLongitude() {
        return mCenterLongitude;
    }

    public int getInsideRadiusMeters() {
        return mInsideRadiusMeters;
    }

    public void setFenceId(long fenceId) {
        mFenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        mFenceName = fenceName;
    }

    public void setCustomerId(int customerId) {
        mCustomerId = customerId;
    }

    public void setCenterLatitude(double centerLatitude) {
        mCenterLatitude = centerLatitude;
    }

    public void setCenterLongitude(double centerLongitude) {
        mCenterLongitude = centerLongitude;
    }

    public void setInsideRadiusMeters(int insideRadiusMeters) {
        mInsideRadiusMeters = insideRadiusMeters;
    }

    public void setOutsideRadiusMeters(int outsideRadiusMeters) {
        mOutsideRadiusMeters = outsideRadiusMeters;
    }

    public boolean isInside(Location location) {
        boolean isInside = false;
        // distanceBetween writes the distance in meters into result[0].
        float[] result = new float[1];
        Location.distanceBetween(
                mCenterLatitude,
                mCenterLongitude,
                location.getLatitude(),
                location.getLongitude(),
                result
        );
        // The comparison is strict, so a point exactly on the inside radius is not inside; the
        // fix's accuracy is not applied here.
        if (result[0] < mInsideRadiusMeters) {
            isInside = true;
        }
        return isInside;
    }

    public boolean isOutside(Location location) {
        boolean isOutside = false;
        float[] result = new float[1];
        // The fix's accuracy widens the outside radius, so a fuzzy fix must be farther away to
        // count; an outside radius of 200 with accuracy 30 requires a distance above 230 m.
        float fudge = location.getAccuracy();

        Location.distanceBetween(
                mCenterLatitude,
                mCenterLongitude,
                location.getLatitude(),
                location.getLongitude(),
                result
        );
        if (result[0] > mOutsideRadiusMeters + fudge) {
            isOutside = true;
        }
        return isOutside;
    }

    /**
     * Compares every field, doubles with == and fenceName by value, with two null names counted as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoFenceItem)) return false;

        GeoFenceItem item = (GeoFenceItem) o;

        return this.mFenceId == item.mFenceId
                && this.mCustomerId == item.mCustomerId
                && this.mCustomerRepId == item.mCustomerRepId
                && this.mCenterLatitude == item.mCenterLatitude
                && this.mCenterLongitude == item.mCenterLongitude
                && this.mInsideRadiusMeters == item.mInsideRadiusMeters
                && this.mOutsideRadiusMeters == item.mOutsideRadiusMeters
                && (this.mFenceName == null ? item.mFenceName == null : this.mFenceName.equals(item.mFenceName));
    }

    /**
     * Hashes the fields that equals compares; adding 0.0 maps -0.0 to 0.0, as == does.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(mFenceId, mCustomerId, mCustomerRepId, mCenterLatitude + 0.0,
                mCenterLongitude + 0.0, mInsideRadiusMeters, mOutsideRadiusMeters, mFenceName);
    }

}
