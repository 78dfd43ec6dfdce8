/*
 * Fills a layout with one inflated row per ScanResult2 and wires up each row's controls.
 * bindRecordingSchedules is the entry point: it finds the target LinearLayout and appends rows in
 * list order, keeping any views already there. Flipping a row's switch updates the item and
 * submits an enable or disable request through SessionManager2 with MwsRequest as its listener,
 * and the configure button reports the item's page index to the supplied listener.
 */
package app.util2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import java.util.List;

import app.teldezo.MwsRequest;
import app.webservice.request.EnableDisableRecordingScheduleRequest;
import com.lorvirio.alarmmobile.android.webservice.response.EnableDisableRecordingScheduleResponse;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.model4.AccessPoint;
import app.model4.ScanResult2;
import app.screen2.ScreenId;
import app.ambient.data2.SessionManager2;

public class RecordingListBinder {
    public interface ScheduleConfigureListener {
        /**
         * Receives the page index of the row whose configure button was pressed.
         */
        void onConfigureClicked(int screenId);
    }

    /**
     * Extras given to MwsRequest, carrying the requested switch state under EXTRA_ENABLE.
     */
    private static Bundle buildEnableBundle(boolean enabled) {
        Bundle args = new Bundle();

        args.putBoolean("EXTRA_ENABLE", enabled);

        return args;
    }

    private static void bindRecordingItem(LinearLayout layout, final ScanResult2 scanResult,
                                          LayoutInflater inflater, final ScheduleConfigureListener listener) {

        // Inflated without attaching so that the layout's parameters apply; addView at the end of
        // this method appends the row.
        View v = inflater.inflate(LayoutIds.recordings_list_item, layout, false);
        TextView tvDesc = v.findViewById(ViewIds.recordings_list_item_desc);
        TextView tvScheduleDesc = v.findViewById(ViewIds.recordings_list_item_schedule_desc);
        AlarmButton btnConfig = v.findViewById(ViewIds.recordings_list_item_configure_button);
        TextView tvAtHome = v.findViewById(ViewIds.recordings_list_item_at_home);
        BrandedSwitch switc = v.findViewById(ViewIds.recordings_list_item_toggle_switch);

        tvDesc.setText(scanResult.getMessage());
        tvScheduleDesc.setText(scanResult.getDetail());
        // The configure button is hidden when the page index equals the value of ScreenId.NOT_SET.
        // The at-home label uses INVISIBLE, so the row keeps its space.
        btnConfig.setVisibility(scanResult.getPageIndex() == ScreenId.NOT_SET.getValue() ? View.GONE : View.VISIBLE);
        tvAtHome.setVisibility(scanResult.isComplete() ? View.VISIBLE : View.INVISIBLE);

        // Cached items show no switch and get no change listener.
        if (scanResult.isCached()){
            switc.setVisibility(View.GONE);
        } else {
            switc.setVisibility(View.VISIBLE);
            // The state is set before the listener is attached, so binding the row sends no
            // request.
            switc.setChecked(scanResult.isScanning());
            switc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    // The SSID and signal value default to empty and -1. They are taken from the
                    // first access point only when the total count is 0 and the access point list
                    // is not empty.
                    String ssid = "";
                    int ss = -1;
                    if (scanResult.getTotalCount() == 0 && scanResult.getAccessPoints().size() > 0){
                        ssid = ((AccessPoint) scanResult.getAccessPoints().get(0)).getSsid();
                        ss = ((AccessPoint) scanResult.getAccessPoints().get(0)).getSignalStrength();
                    }

                    // The item is updated before the request is sent, so a later rebind shows the
                    // new state even before any reply arrives.
                    scanResult.setScanning(isChecked);

                    EnableDisableRecordingScheduleRequest enableDisableReq = new EnableDisableRecordingScheduleRequest(AlarmMobile.getInstance().getAccountCount(), scanResult.getResultCode(), ss, scanResult.getTotalCount(), isChecked, ssid);
                    MwsRequest<EnableDisableRecordingScheduleResponse> mwsRequest = new MwsRequest<>(enableDisableReq, AlarmMobile.getInstance(), buildEnableBundle(isChecked));
                    enableDisableReq.setListener(mwsRequest);
                    new SessionManager2().submitRequest(enableDisableReq);
                }
            });
        }

        btnConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is attached even when the button is hidden, and a null
                // listener makes clicks do nothing.
                if (listener != null){
                    listener.onConfigureClicked(scanResult.getPageIndex());
                }
            }
        });

        layout.addView(v);
    }

    public static void bindRecordingSchedules(Context context, ViewGroup view,
                                              List<ScanResult2> recSchedules,
                                              ScheduleConfigureListener listener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = view.findViewById(ViewIds.recording_schedules_layout);

        for (ScanResult2 res : recSchedules) {
            bindRecordingItem(layout, res, inflater, listener);
        }

    }
}
