/*
 * Declares the callbacks of a doorbell settings presenter, bound through BasePresenter to a
 * DoorbellSettingsView and a DoorbellSettingsEvents model. All but one method return void and take
 * at most a flag, an int or a name string, except applyConfig and setScheduleTime, which take
 * several values together. isConfigValid is the single query, with a boolean result. The interface
 * holds no state, so any required order of calls is set by implementations.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import com.lorvirio.alarmmobile.android.fragment.DoorbellSettingsView;

import app.doorbell.events.DoorbellSettingsEvents;
import app.mvp.BasePresenter;

public interface DoorbellSettingsPresenter extends BasePresenter<DoorbellSettingsView, DoorbellSettingsEvents>
{
    void onAlarmAccepted();

    void setRecordingEnabled(boolean isChecked);

    void onSensitivityChanged(int position);

    void onSaveClicked();

    void onBackClicked();

    void setAudioEnabled(boolean isChecked);

    void onNameChanged(String name);

    void onDeleteClicked();

    void onVolumeChanged(int progress);

    void onResetClicked();

    void onSettingsLoaded();

    void onRebootClicked();

    void applyConfig(int motionSensitivity, int recordDuration, String customerCameraName, boolean playSound);

    void onDismissClicked();

    void onEnableClicked();

    void onDisableClicked();

    void setMotionEnabled(boolean isChecked);

    void onDurationChanged(int position);

    void onTimeoutChanged(int position);

    void onRefreshClicked();

    void onBrightnessChanged(int progress);

    void setNightModeEnabled(boolean nightModeEnabled);

    void setScheduleTime(int position, int hour, int minute);

    boolean isConfigValid();

    void onConnectClicked();

    void onTestClicked();

    void onPairClicked();

    void onUnpairClicked();

    void setLedEnabled(boolean isChecked);

    void onHelpClicked();

    void onPresetSelected(int preset);

    void onChannelSelected(int channel);
}
