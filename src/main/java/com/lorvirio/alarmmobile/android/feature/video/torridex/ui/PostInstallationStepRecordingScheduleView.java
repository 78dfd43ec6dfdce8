/*
 * Contract the recording-schedule step presenter drives: show the schedule list, hide the progress
 * bar, and open one schedule's configuration page by id and installation.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepRecordingSchedulePresenter;

import java.util.List;

import app.model4.ScanResult2;

public interface PostInstallationStepRecordingScheduleView extends BasePostInstallationStepView<PostInstallationStepRecordingSchedulePresenter> {

    void showRecordingRules(List<ScanResult2> schedules);

    void hideProgress17();

    void showScheduleWebView(int scheduleId, String installationId);
}
