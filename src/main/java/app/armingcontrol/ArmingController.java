/*
 * Turns the arming screen's actions into requests. Arm, disarm and the night-arm command all go
 * through requestArmingChange, which asks the factory for a command covering the given partitions
 * and sends it. prepareArming sends the entry/exit delay request instead. canHandle names the
 * response classes this controller takes back, and ArmingCommandHandler adds its poll to that set.
 */
package app.armingcontrol;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.ambient.data2.SessionApi;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.torvavio.RequestClient;
import com.lorvirio.alarmmobile.android.feature.paneltablet.webservice.GetEntryExitDelayRequest;
import arming.ArmingState;
import security.arming.ArmingCommand;
import security.arming.ArmingCommandFactory;
import security.arming.ArmingNoDisarmingCommand;
import security.arming2.ArmingOption;
import security.display.ArmingHelper;

/**
 * Sends arming commands for partitions through the factory's request and handles their responses.
 */
public class ArmingController extends BaseController implements ArgsHolder {
    /**
     * Builds the request for every arming change, since arm, disarm and sendCommand all end in
     * requestArmingChange.
     */
    private final ArmingCommandFactory commandFactory;

    public ArmingController(SessionApi api, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher, ArmingCommandFactory commandFactory) {
        super(api, requester, dispatcher);
        this.commandFactory = commandFactory;
    }

    /**
     * Runs the main constructor first, so the factory is set before the title is stored on the
     * field inherited from BaseController.
     */
    public ArmingController(SessionApi api, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher, String title, ArmingCommandFactory commandFactory) {
        this(api, requester, dispatcher, commandFactory);
        this.title = title;
    }

    @Override
    public void requestArmingChange(int customerId, ArmingState state, Set<ArmingOption> options, List<Integer> partitionIds, String source) {
        // The factory's request is sent as it is built; its reply is taken back only if its class
        // is one that canHandle lists.
        sendRequest(commandFactory.createCommandForPartitions(customerId, partitionIds, state, options));
    }

    @Override
    public void arm(int customerId, ArmingState state, String armingOptions, List<Integer> partitionIds, String source) {
        // The options arrive here as text and are turned into an ArmingOption set by ArmingHelper,
        // so arm sends the same kind of request as a direct requestArmingChange call.
        requestArmingChange(customerId, state, ArmingHelper.parseBypassOptions(armingOptions), partitionIds, source);
    }

    @Override
    public void disarm(int customerId, int partitionId, String disarmCode) {
        // Disarming targets exactly one partition, wrapped as a one-element list, with an empty
        // option set.
        requestArmingChange(customerId, ArmingState.DISARM, Collections.<ArmingOption>emptySet(), Collections.singletonList(partitionId), "");
    }

    @Override
    public void prepareArming(int customerId) {
        // The reply to this request is one of the classes that canHandle accepts.
        sendRequest(new GetEntryExitDelayRequest(customerId));
    }

    /** Sent by the arming screen's model, ArmingCommandHandler; this controller sends no poll. */
    @Override
    public void fetchArmingState(int customerId, boolean isAlarmActive) {
        throw new UnsupportedOperationException("the security system poll is sent by ArmingCommandHandler");
    }

    /** Command 3 is the arm night button (ArmingState's command index), sent with no options. */
    @Override
    public void sendCommand(int customerId, List<Integer> partitionIds, String source) {
        requestArmingChange(customerId, ArmingState.ARM_NIGHT, Collections.<ArmingOption>emptySet(), partitionIds, source);
    }

    @Override
    public boolean canHandle(String responseClass) {
        // Matching is by canonical class name. A subclass adds its own names by OR-ing with this
        // result, as ArmingCommandHandler does for SecurityPollType.
        return responseClass.equals(ArmingCommand.class.getCanonicalName()) || responseClass.equals(ArmingNoDisarmingCommand.class.getCanonicalName())
                || responseClass.equals(GetEntryExitDelayRequest.class.getCanonicalName());
    }
}
