/*
 * Holds production data as three labels, start, mid and end, and a list of DataPoint x/y values.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import java.util.ArrayList;

public class ProductionItem {

    private String mStartLabel;
    private String mMidLabel;
    private String mEndLabel;
    private ArrayList<DataPoint> mPoints;

    public String getStartLabel() {
        return mStartLabel;
    }

    public String getMidLabel() {
        return mMidLabel;
    }

    public String getEndLabel() {
        return mEndLabel;
    }

    public ArrayList<DataPoint> getDataPoints() {
        return mPoints;
    }

    public void setStartLabel(String startLabel) {
        mStartLabel = startLabel;
    }

    public void setMidLabel(String midLabel) {
        mMidLabel = midLabel;
    }

    public void setEndLabel(String endLabel) {
        mEndLabel = endLabel;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up through
     * getDataPoints.
     */
    public void setDataPoints(ArrayList<DataPoint> points) {
        mPoints = points;
    }
}
