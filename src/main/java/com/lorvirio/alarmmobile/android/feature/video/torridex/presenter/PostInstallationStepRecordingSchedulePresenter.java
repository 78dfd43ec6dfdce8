package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepRecordingScheduleView;

import app.camera.actions.SettingsSink;

/**
 * Contract for the recording schedule step of wizards.
 */
public interface PostInstallationStepRecordingSchedulePresenter
        extends BasePostInstallationStepPresenter<PostInstallationStepRecordingScheduleView, SettingsSink> {
    /**
     * Called when a schedule is selected.
     *
     * @param resId id of the selected schedule
     */
    void onScheduleSelected(int resId);
}
