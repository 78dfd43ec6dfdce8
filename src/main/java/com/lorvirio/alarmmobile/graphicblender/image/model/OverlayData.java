/*
 * Carries two string lists, overlay texts and image paths, through Android parcels. writeToParcel
 * writes texts and then imagePaths, and the private parcel constructor reads them back in that
 * same order into new ArrayLists, so the write and read orders must stay in step.
 */
package com.lorvirio.alarmmobile.graphicblender.image.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OverlayData implements Parcelable {
    private final List<String> texts;
    private final List<String> imagePaths;

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public List<String> getTexts() {
        return texts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(texts);
        dest.writeList(imagePaths);
    }

    public static final Parcelable.Creator<OverlayData> CREATOR = new Parcelable.Creator<OverlayData>() {
        public OverlayData createFromParcel(Parcel parcel) {
            return new OverlayData(parcel);
        }

        public OverlayData[] newArray(int size) {
            return new OverlayData[size];
        }
    };

    /**
     * Keeps the caller's list references as given, so later changes to those lists show through
     * the getters and are written by writeToParcel.
     */
    public OverlayData(List<String> texts, List<String> imagePaths) {
        this.texts = texts;
        this.imagePaths = imagePaths;
    }

    private OverlayData(Parcel in) {
        this.texts = new ArrayList<String>();
        in.readList(texts, null);
        this.imagePaths = new ArrayList<String>();
        in.readList(imagePaths, null);
    }
}
