/*
 * Wi-Fi setup post-installation step whose fragment factory returns null and which reports itself
 * unsupported. It adds no fields, so a Parcel round trip restores only what the
 * PostInstallationStep base handles.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class PostInstallationStepSetupWifi extends PostInstallationStep {
    public static final Parcelable.Creator<PostInstallationStepSetupWifi> CREATOR = new Parcelable.Creator<PostInstallationStepSetupWifi>() {
        @Override
        public PostInstallationStepSetupWifi createFromParcel(Parcel in) {
            return new PostInstallationStepSetupWifi(in);
        }

        @Override
        public PostInstallationStepSetupWifi[] newArray(int size) {
            return new PostInstallationStepSetupWifi[size];
        }
    };

    public PostInstallationStepSetupWifi() {
    }

    /**
     * CREATOR builds instances through this constructor, which defers all reading to the base
     * class.
     */
    protected PostInstallationStepSetupWifi(Parcel in) {
        super(in);
    }

    @Override
    public AlarmFragment getPostInstallationFragment(SharedInstallingCamera sharedInstallingCamera, int index) {
        return null;
    }

    /**
     * Fixed false, independent of the camera or any field.
     */
    @Override
    public boolean isSupported() {
        return false;
    }
}
