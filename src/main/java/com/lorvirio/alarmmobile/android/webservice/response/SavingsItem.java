package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * What a solar system has saved: trees and gallons; both read 0.0 until set.
 */
public class SavingsItem {

    private double mTreesSaved;
    private double mGallonsSaved;

    public double getTreesSaved() {
        return mTreesSaved;
    }

    public void setTreesSaved(double treesSaved) {
        mTreesSaved = treesSaved;
    }

    public double getGallonsSaved() {
        return mGallonsSaved;
    }

    public void setGallonsSaved(double gallonsSaved) {
        mGallonsSaved = gallonsSaved;
    }
}
