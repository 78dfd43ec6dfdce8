package app.armingcontrol;

import app.ambient.data2.SessionApi;
import app.controller.ViewCallbacks;
import app.torvavio.RequestClient;
import security.arming.ArmingCommandFactory;
import security.arming.SecurityPollType;

/**
 * The arming screen's model: ArmingController's commands, and the security system poll (as the
 * security card and screens send it) whose reply refreshes the screen's partitions.
 */
public class ArmingCommandHandler extends ArmingController {

    public ArmingCommandHandler(SessionApi api, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher, ArmingCommandFactory commandFactory) {
        super(api, requester, dispatcher, commandFactory);
    }

    @Override
    public void fetchArmingState(int customerId, boolean isAlarmActive) {
        sendRequest(new SecurityPollType(customerId, isAlarmActive));
    }

    @Override
    public boolean canHandle(String responseClass) {
        return super.canHandle(responseClass) || responseClass.equals(SecurityPollType.class.getCanonicalName());
    }
}
