/*
 * Sends garage door open and close commands and filters which request updates this client reacts
 * to. openCloseSingleGarageDoor first logs an analytics event. It then wraps the single device id
 * in a list, builds the request and its command, and queues both through the inherited
 * queueBaseModelRequest. isUpdateRelevant accepts updates by comparing canonical class names
 * against the open/close request and the door list request.
 */
package com.lorvirio.alarmmobile.android.feature.garage.client;

import app.garage.command.OpenCloseJalnoLioCommand;
import garage.request.GetGarageDoorListRequest;
import garage.request.OpenCloseJalnoLioRequest;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.torvavio.RequestClient;

import java.util.ArrayList;

public class GarageClientImpl extends AlarmClientImpl implements GarageClient {

    public GarageClientImpl(AlarmApplication alarmApplication,  RequestClient requestProcessor, AlarmClient.AlarmClientListener alarmClientListener) {
        super(alarmApplication, requestProcessor, alarmClientListener);
    }

    public GarageClientImpl(AlarmApplication alarmApplication,  RequestClient requestProcessor, AlarmClient.AlarmClientListener alarmClientListener, String viewMetricLocation) {
        this(alarmApplication, requestProcessor, alarmClientListener);
        // Assigned after the delegating constructor runs; the three-argument constructor leaves
        // the field to the base class.
        mViewMetricLocation = viewMetricLocation;
    }

    @Override
    public boolean isUpdateRelevant(String requestClassNameName) {
        // The names are compared as full canonical class names. A null argument throws
        // NullPointerException because equals is called on it.
        return requestClassNameName.equals(OpenCloseJalnoLioRequest.class.getCanonicalName())
                || requestClassNameName.equals(GetGarageDoorListRequest.class.getCanonicalName());
    }
    
    @Override
    public void openCloseSingleGarageDoor(int newCommand, int unitId, int deviceId, boolean toClose) {
    
        ADCAnalyticsUtilsActions.logGarageDoorEvent(newCommand, mViewMetricLocation);
        
        // The request takes a list even for one door, and the same list instance is passed to both
        // the request and the command.
        ArrayList<Integer> deviceIdList = new ArrayList<Integer>(1);
        deviceIdList.add(deviceId);
        
        OpenCloseJalnoLioRequest jalnoLioRequest = new OpenCloseJalnoLioRequest(unitId, deviceIdList, newCommand, toClose);
        // The command is always given "Dashboard", independent of mViewMetricLocation.
        queueBaseModelRequest(jalnoLioRequest, new OpenCloseJalnoLioCommand(jalnoLioRequest, mAlarmApplication, deviceIdList, newCommand, "Dashboard"));
    }
    
}
