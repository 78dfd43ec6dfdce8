/*
 * Post-installation step with no screen of its own: the fragment factory returns null and the step
 * reports itself unsupported. It holds no state beyond what PostInstallationStep keeps, so
 * parceling it only round-trips what the base class writes and reads.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class PostInstallationStepAnalytics extends PostInstallationStep {
    public static final Parcelable.Creator<PostInstallationStepAnalytics> CREATOR = new Parcelable.Creator<PostInstallationStepAnalytics>() {
        @Override
        public PostInstallationStepAnalytics createFromParcel(Parcel in) {
            return new PostInstallationStepAnalytics(in);
        }

        @Override
        public PostInstallationStepAnalytics[] newArray(int size) {
            return new PostInstallationStepAnalytics[size];
        }
    };

    public PostInstallationStepAnalytics() {
    }

    /**
     * Rebuilds the step from a parcel by handing the parcel straight to the base constructor,
     * which CREATOR relies on.
     */
    protected PostInstallationStepAnalytics(Parcel in) {
        super(in);
    }

    @Override
    public AlarmFragment getPostInstallationFragment(SharedInstallingCamera sharedInstallingCamera, int index) {
        return null;
    }

    /**
     * The result never depends on state, so every instance is unsupported.
     */
    @Override
    public boolean isSupported() {
        return false;
    }
}
