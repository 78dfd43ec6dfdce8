/*
 * Starts polling the partitions once a successful arming command response arrives. The listener
 * hands the polling manager the partition ids, the desired state's value, the customer id and
 * where the command came from.
 */
package com.lorvirio.alarmmobile.android.feature.security.webservice.listener;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.SendArmingCommandForPartitionsResponse;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;

import java.util.ArrayList;
import java.util.List;

import arming.ArmingState;
import teldezo.request.BaseSessionRequest;

/**
 * Once an arming command succeeds, its partitions are polled until they reach the state asked for.
 */
public class SendArmingCommandForPartitionsRequestListener extends BaseModelRequestListener<SendArmingCommandForPartitionsResponse> {

    /**
     * A copy taken in the constructor, so later changes to the caller's list do not reach the
     * polling.
     */
    private final ArrayList<Integer> mPartitionIds;
    private final ArmingState mDesiredState;
    /**
     * Only passed on to the polling manager; this class does not read it.
     */
    private final String mComingFrom;

    public SendArmingCommandForPartitionsRequestListener(BaseSessionRequest<SendArmingCommandForPartitionsResponse> request, AlarmApplication application,
                                                         List<Integer> partitionIds, ArmingState desiredState, String comingFrom) {
        super(request, application);
        mPartitionIds = new ArrayList<>(partitionIds);
        mDesiredState = desiredState;
        mComingFrom = comingFrom;
    }

    /**
     * The base listener's handling of the response runs first, then polling starts.
     */
    @Override
    protected void notifyTokenValid(SendArmingCommandForPartitionsResponse response) {
        super.notifyTokenValid(response);
        // The state is passed as its value, and the customer id comes from the base listener.
        mApplication.getUberPollingManager().setShadesPositionList(mPartitionIds, mDesiredState.getValue(), getCustomerId(), mComingFrom);
    }
}
