package app.armingcontrol;

import java.util.List;
import java.util.Set;

import app.controller.ViewCallbacks;
import arming.ArmingState;
import security.arming2.ArmingOption;

/**
 * Arming model of the security screens: sends the arming and disarming commands for partitions.
 */
public interface ArgsHolder extends ViewCallbacks {

    void requestArmingChange(int customerId, ArmingState state, Set<ArmingOption> options, List<Integer> partitionIds, String source);

    /** As requestArmingChange, with the options as the ';'-separated code text of a request. */
    void arm(int customerId, ArmingState state, String armingOptions, List<Integer> partitionIds, String source);

    void disarm(int customerId, int partitionId, String disarmCode);

    /** Asks for the customer's entry and exit delays, which the arming countdown shows. */
    void prepareArming(int customerId);

    /** Asks again for the customer's security system list (the partitions' arming states). */
    void fetchArmingState(int customerId, boolean isAlarmActive);

    /** The arming screen's command 3 (arm night, ArmingState's command index 3), for the partitions, with no options. */
    void sendCommand(int customerId, List<Integer> partitionIds, String source);
}
