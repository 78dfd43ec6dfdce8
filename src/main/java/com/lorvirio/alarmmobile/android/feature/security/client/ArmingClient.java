package com.lorvirio.alarmmobile.android.feature.security.client;

import security.arming2.ArmingOption;
import arming.ArmingState;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;

import java.util.ArrayList;
import java.util.Set;

public interface ArmingClient extends AlarmClient {

    /**
     * Sends an arming state command
     *
     * @param partitionId  id of the partition
     * @param state        arming state we want to send
     * @param options      set of arming options we are interested in
     * @param partitionIds ids of the partitions the command applies to
     * @param disarmCode   disarm code
     */
    void sendArmingCommand(int partitionId,
                           ArmingState state,
                           Set<ArmingOption> options,
                           ArrayList<Integer> partitionIds,
                           String disarmCode);

    /**
     * Sends a disarm authorized by a user number and code. The implementation always uses DISARM
     * with no options.
     */
    void sendArmingWithUserCodeCommand(int partitionId,
                                       int userNumber,
                                       String disarmCode);

    /**
     * Requests the entry/exit delay for the given partition.
     */
    void sendGetExitDelayRequest(int partitionId);
}
