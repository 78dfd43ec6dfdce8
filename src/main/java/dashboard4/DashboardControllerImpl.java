/*
 * Carries out dashboard calls by building web requests and passing them to the base controller.
 * loadDashboard wraps the customer, the alarm list and the arming state in an arming command. It
 * runs the state through ArmingHelper.resolveNightArming and queues the command with a listener
 * labelled "Dashboard". requestReport sends a StartPanicRequest built straight from its five
 * arguments. canHandle says which result class names this controller answers for.
 */
package dashboard4;

import com.lorvirio.alarmmobile.android.AlarmMobile;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.StartPanicRequest;

import com.lorvirio.alarmmobile.android.feature.security.webservice.listener.SendArmingCommandForPartitionsRequestListener;

import java.util.ArrayList;
import java.util.HashSet;

import security.arming.ArmingCommand;
import security.arming.SecurityPollType;
import security.display.ArmingHelper;

import arming.ArmingState;

public class DashboardControllerImpl extends BaseController implements DashboardController {
    public DashboardControllerImpl(AlarmAppContract appContract, RequestClient requestClient, ViewCallbacks.ViewDispatcher dispatcher) {
        super(appContract, requestClient, dispatcher);
    }

    @Override
    public boolean canHandle(String className) {
        // The match is an exact canonical-name comparison, so a subclass does not count, and a
        // null className throws.
        return className.equals(StartPanicRequest.class.getCanonicalName()) || className.equals(SecurityPollType.class.getCanonicalName());
    }

    @Override
    public void loadDashboard(int customerId, ArrayList<Integer> alarms, ArmingState armingState) {
        ArmingCommand request = new ArmingCommand(customerId, alarms, armingState);
        // A new empty set is passed on each call, so nothing is shared between dashboard loads.
        ArmingState nightArming = ArmingHelper.resolveNightArming(armingState, new HashSet<>());
        SendArmingCommandForPartitionsRequestListener dashboardRequest = new SendArmingCommandForPartitionsRequestListener(request, AlarmMobile.getInstance(), alarms, nightArming, "Dashboard");
        // The listener gets the same alarm list as the command, so both see the same partitions.
        queueBaseModelRequest(request, dashboardRequest);
    }

    @Override
    public void requestReport(int alarmId, String name, int type, int start, int end) {
        sendRequest(new StartPanicRequest(alarmId, name, type, start, end));
    }
}
