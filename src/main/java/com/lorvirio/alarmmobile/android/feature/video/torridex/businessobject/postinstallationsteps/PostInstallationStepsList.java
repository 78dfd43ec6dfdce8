/*
 * Wraps a list of PostInstallationStep objects so the list can travel through a Parcel.
 * writeToParcel writes it with writeList, and the Parcel constructor, reached through CREATOR,
 * reads it back into a fresh ArrayList.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PostInstallationStepsList implements Parcelable {
    private List<PostInstallationStep> mPostInstallationSteps;

    public PostInstallationStepsList() {
        mPostInstallationSteps = new ArrayList<>();
    }

    public PostInstallationStepsList(List<PostInstallationStep> installationSteps) {
        // Keeps the caller's list itself, not a copy, and the getter returns that same list, so
        // later changes on either side are shared.
        mPostInstallationSteps = installationSteps;
    }

    public List<PostInstallationStep> getPostInstallationSteps() {
        return mPostInstallationSteps;
    }

    protected PostInstallationStepsList(Parcel in) {
        mPostInstallationSteps = new ArrayList<>();
        // The base class's loader resolves each element's concrete class while reading, and
        // elements come back in the order writeList wrote them.
        in.readList(mPostInstallationSteps, PostInstallationStep.class.getClassLoader());
    }

    public static final Creator<PostInstallationStepsList> CREATOR = new Creator<PostInstallationStepsList>() {
        @Override
        public PostInstallationStepsList createFromParcel(Parcel in) {
            return new PostInstallationStepsList(in);
        }

        @Override
        public PostInstallationStepsList[] newArray(int size) {
            return new PostInstallationStepsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mPostInstallationSteps);
    }
}
