/*
 * Shows the recording-schedule step of the post-installation flow for one camera, which arrives in
 * the fragment arguments together with its position. The presenter is built from those same
 * arguments. Its key appends the camera serial number, so each camera keeps its own presenter.
 * Schedules pushed to showRecordingRules are bound through RecordingListBinder with this fragment
 * as listener, and a row's configure tap goes back to the presenter through onConfigureClicked.
 * Every view callback uses pageBinding, so it is only valid between onCreateView and
 * onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.PostInstallationRecordingSchedulesBinding;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepRecordingSchedulePresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepRecordingSchedulePresenterImpl;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;

import java.util.List;

import app.model4.ScanResult2;
import res.Strings;
import app.camera.actions.SettingsSink;
import app.screen2.ScreenId;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;
import app.util2.RecordingListBinder;

public class PostInstallationStepRecordingScheduleFragment extends BasePostInstallationStepFragment<SettingsSink, PostInstallationStepRecordingScheduleView, PostInstallationStepRecordingSchedulePresenter> implements PostInstallationStepRecordingScheduleView, RecordingListBinder.ScheduleConfigureListener {
    private PostInstallationRecordingSchedulesBinding pageBinding;

    /**
     * Stores the camera and index under the keys that createPresenter and getPresenterKey read
     * back.
     */
    public static PostInstallationStepRecordingScheduleFragment newInstance(SharedInstallingCamera camera, int cameraIndex) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_CAMERA", camera);
        args.putInt("EXTRA_POSITION", cameraIndex);

        PostInstallationStepRecordingScheduleFragment fragment = new PostInstallationStepRecordingScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigureClicked(int scheduleId) {
        // Called by RecordingListBinder for a row's configure action; the id is passed on
        // unchanged.
        getPresenter().onScheduleSelected(scheduleId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Released after the base teardown, so any later show or hide call would fail on the null
        // binding.
        pageBinding = null;
    }

    @Override
    public void showRecordingRules(List<ScanResult2> schedules) {
        // The container stays hidden until the first schedules arrive.
        RecordingListBinder.bindRecordingSchedules(getActivityHost(), pageBinding.recordingSchedulesLayout.recordingSchedulesLayout, schedules, this);
        pageBinding.recordingSchedulesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageBinding = PostInstallationRecordingSchedulesBinding.inflate(inflater, container, false);
        return pageBinding.getRoot();
    }

    @Override
    public String getPresenterKey() {
        // The camera must be in the arguments, or reading its serial number fails here.
        final SharedInstallingCamera camera = getFragmentArguments().getParcelable("EXTRA_CAMERA");
        return super.getPresenterKey() + camera.getSerialNumber();
    }

    @Override
    public void hideProgress17() {
        pageBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public PostInstallationStepRecordingSchedulePresenter createPresenter() {
        Bundle args = getFragmentArguments();
        return new PostInstallationStepRecordingSchedulePresenterImpl(
                getAppComponent(),
                new SystemGroupStoreDelegate(),
                new SessionManager2(),
                args.getParcelable("EXTRA_CAMERA"),
                args.getInt("EXTRA_POSITION")
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base setup, trims the shared schedules layout for this step: no add button, no
        // subtitle, and a fixed recording-rules title.
        super.onViewCreated(view, savedInstanceState);

        // Hide add button
        pageBinding.recordingSchedulesLayout.addButton.setVisibility(View.GONE);
        // Hide subtitle
        pageBinding.callOutHeader.subtitleText.setVisibility(View.GONE);
        pageBinding.callOutHeader.titleText.setText(Strings.video_settings_recording_rules);
    }

    @Override
    public void showScheduleWebView(int scheduleId, String installationId) {
        // The schedule id is mapped to a screen through ScreenId.fromValue, and the installation
        // id goes to the web view fragment unchanged.
        openFragment(EmberWebViewFragment.newInstance(ScreenId.fromValue(scheduleId), installationId, Strings.recording_schedules_configure, "", -1, false, false, true), true);
    }
}
