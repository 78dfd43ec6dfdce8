/*
 * Watches the WorkInfo of one face-info request. On success it rebuilds the notification data from
 * the worker's output and passes it to AlarmFirebaseMessagingService.onFaceInfoReceived for
 * display. It detaches from the LiveData after SUCCEEDED or FAILED, and stays attached in any
 * other state.
 */
package com.lorvirio.alarmmobile.android;

import android.app.NotificationManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.messaging.RemoteMessage;

import androidx.work.WorkInfo;

import app.util4.Logger2;

class FaceInfoObserver implements Observer<WorkInfo> {

    final AlarmFirebaseMessagingService service;
    final RemoteMessage message;
    final NotificationManager manager;
    final LiveData liveData;

    FaceInfoObserver(AlarmFirebaseMessagingService service, RemoteMessage fcm,
                     NotificationManager notificationManager, LiveData listenableWorkInfo) {
        this.service = service;
        this.message = fcm;
        this.manager = notificationManager;
        this.liveData = listenableWorkInfo;
    }

    /**
     * A null WorkInfo is ignored. Removal is needed because observeForever ties the observer to no
     * lifecycle that would end it.
     */
    @Override
    public void onChanged(WorkInfo workInfo) {
        if (workInfo != null) {
            Logger2.logVerbose(
                    String.format("GetFaceInfoListenableWorker - WorkInfo received: state: %s",
                            workInfo.getState()));
            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {

                AlarmNotificationData namedFaceNotificationData =
                        new AlarmNotificationData(workInfo.getOutputData(), true, false);

                AlarmFirebaseMessagingService.onFaceInfoReceived(service, namedFaceNotificationData, message,
                        manager);
                liveData.removeObserver(this);
            } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                liveData.removeObserver(this);
            }
        }
    }
}
