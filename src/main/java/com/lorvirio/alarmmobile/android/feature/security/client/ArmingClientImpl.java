/*
 * Sends arming-related web requests for partitions through the request queue inherited from
 * AlarmClientImpl. isUpdateRelevant compares a request's canonical class name with five request
 * types, so updates from any of them count for this client. An arming command is queued with a
 * listener that carries the partition ids, the disarm code, and a desired state worked out from
 * the requested state and options; that state is then logged through ArmingUtils. The user-code
 * variant always disarms with no options, and gives its listener an empty disarm code.
 */
package com.lorvirio.alarmmobile.android.feature.security.client;

import com.lorvirio.alarmmobile.android.feature.paneltablet.webservice.GetEntryExitDelayRequest;
import com.lorvirio.alarmmobile.android.feature.paneltablet.webservice.SendArmingCommandForPartitionsWithUserCodeRequest;
import security.arming2.ArmingOption;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.feature.security.util.ArmingUtils;
import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener;
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest;
import security.arming.ArmingCommand;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.torvavio.RequestClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class ArmingClientImpl extends AlarmClientImpl implements ArmingClient {

    public ArmingClientImpl(AlarmApplication appContext, RequestClient requestProcessor, AlarmClient.AlarmClientListener mListener) {
        super(appContext, requestProcessor, mListener);
    }

    @Override
    public boolean isUpdateRelevant(String requestCanonicalName) {
        // The first check calls equals on the argument itself, so the name passed in must not be
        // null.
        return requestCanonicalName.equals(SecuritySystemListRequest.class.getCanonicalName())
                || ArmingCommand.class.getCanonicalName().equals(requestCanonicalName)
                || SendArmingCommandForPartitionsWithUserCodeRequest.class.getCanonicalName().equals(requestCanonicalName)
                || GetSensorStatusItemListRequest.class.getCanonicalName().equals(requestCanonicalName)
                || GetEntryExitDelayRequest.class.getCanonicalName().equals(requestCanonicalName); // security update relevant to panel tablet
    }

    @Override
    public void sendArmingCommand(int partitionId, ArmingState state, Set<ArmingOption> options, ArrayList<Integer> partitionIds, String disarmCode) {
        ArmingCommand request = new ArmingCommand(partitionId, partitionIds, state, options);
        // The state the listener expects is worked out from both the requested state and the
        // options, so it can differ from state.
        ArmingState desiredState = ArmingUtils.getDesiredStateForStateAndOptions(state, options);
        queueBaseModelRequest(request, new SendArmingCommandForPartitionsRequestListener(request, mAlarmApplication, partitionIds, desiredState, disarmCode));
        // Logging runs right after queuing, before any response, whatever the outcome of the
        // request.
        ArmingUtils.flurrySendArmingCommand(desiredState, options, disarmCode);
    }

    @Override
    public void sendArmingWithUserCodeCommand(int deviceId, int userNumber, String tempDisarmCode) {

        // The temporary code goes into the request itself, while the listener below gets an empty
        // disarm code.
        SendArmingCommandForPartitionsWithUserCodeRequest request =
                new SendArmingCommandForPartitionsWithUserCodeRequest(deviceId,
                        userNumber, ArmingState.DISARM,
                        Collections.<ArmingOption>emptySet(),
                        tempDisarmCode);

        queueBaseModelRequest(request,
                new SendArmingCommandForPartitionsRequestListener(
                    request,
                    mAlarmApplication,
                    new ArrayList<Integer>(Collections.singletonList(deviceId)),
                    ArmingState.DISARM,
                    ""));
    }

    @Override
    public void sendGetExitDelayRequest(int partitionId) {
        // Queued without a listener argument.
        queueBaseModelRequest(new GetEntryExitDelayRequest(partitionId));
    }
}
