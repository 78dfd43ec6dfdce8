/*
 * Drives doorbell Wi-Fi recovery through a screen that implements RecoveryView, and keeps no state
 * of its own. Every step checks the view's Wi-Fi state first: without Wi-Fi the view gets
 * onRecoveryFailed. attachWifiInfo copies the SSID into the recovery info. recoverDoorbell copies
 * the view's network triple into the DHCP fields and starts recovery. applyCameraItem works
 * separately: it puts a camera item into the recovery info of a camera-list response and reports
 * the change through RecoveryCallback.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;
import com.lorvirio.alarmmobile.model.shared.AlarmException;

import kotlin.Triple;

import app.jallenix.wizard.DeviceKind2;

import app.util4.Logger2;

import java.util.ArrayList;

public class DoorbellRecoveryHelper {

    /**
     * The outcome depends on what the view reports. No Wi-Fi gives onRecoveryFailed, a null
     * network triple gives onNetworkUnavailable, and a usable triple starts recovery for a
     * single-element list holding the doorbell kind id.
     */
    public void recoverDoorbell(RecoveryView view, DoorbellRecoveryInfo recoveryInfo) {
        if (view.isWifiConnected()) {
            Triple<String, String, String> networkInfo;
            try {
                networkInfo = view.getNetworkInfo();
            }
            catch (AlarmException e) {
                // An AlarmException ends the call without any view callback, unlike the null case
                // below, which notifies the view.
                return;
            }
            if (networkInfo == null) {
                Logger2.logError("Failed to obtain network information while recovering doorbell");
                view.onNetworkUnavailable(recoveryInfo);
                return;
            }
            ArrayList<Integer> doorbellIds = new ArrayList<>();
            doorbellIds.add(DeviceKind2.DOORBELL.getId());
            // The triple is passed by position, so first, second and third must stay in the order
            // setDhcpInfo expects.
            recoveryInfo.setDhcpInfo(networkInfo.getFirst(), networkInfo.getSecond(), networkInfo.getThird());
            view.startRecovery(doorbellIds, recoveryInfo);
        }

        else {
            view.onRecoveryFailed(recoveryInfo);
        }
    }

    /**
     * A null recoveryInfo returns before Wi-Fi is checked, so the view gets no callback at all in
     * that case.
     */
    public void attachWifiInfo(RecoveryView view, DoorbellRecoveryInfo recoveryInfo) {
        if (recoveryInfo == null) {
            return;
        }

        if (view.isWifiConnected()) {
            String ssid = view.getSsid();
            Logger2.logVerbose("Connected to wifi - SSID: " + ssid);
            recoveryInfo.setSsid(ssid);
            view.onSsidAvailable(recoveryInfo);
        }

        else {
            Logger2.logVerbose("Not connected to wifi");
            view.onRecoveryFailed(recoveryInfo);
        }
    }

    /**
     * The callback fires only when the response, its recovery info and the recovery info's show
     * flag are all present. The item goes to setDeviceName unchecked.
     */
    public void applyCameraItem(RecoveryCallback callback, GetDoorbellCameraListResponse response, CameraListItem item) {
        if (response != null) {
            DoorbellRecoveryInfo doorbellRecoveryInfo = response.getDoorbellRecovery();
            if (doorbellRecoveryInfo != null && doorbellRecoveryInfo.isShowRecoveryInfo()) {
                doorbellRecoveryInfo.setDeviceName(item);
                callback.onInfoUpdated(doorbellRecoveryInfo);
            }
        }
    }

    /**
     * The helper reaches the screen only through these calls, so the screen decides how each
     * outcome is shown.
     */
    public interface RecoveryView {
        boolean isWifiConnected();
        void onRecoveryFailed(DoorbellRecoveryInfo recoveryInfo);
        Triple<String, String, String> getNetworkInfo() throws AlarmException;
        void startRecovery(ArrayList<Integer> doorbellIds, DoorbellRecoveryInfo recoveryInfo);
        void onNetworkUnavailable(DoorbellRecoveryInfo recoveryInfo);
        String getSsid();
        void onSsidAvailable(DoorbellRecoveryInfo recoveryInfo);
    }

    public interface RecoveryCallback {
        void onInfoUpdated(DoorbellRecoveryInfo recoveryInfo);
    }
}
