/*
 * Serves as the dashboard controller by composing nine sub-controllers, all built in the
 * constructor from the same app contract, request client and view dispatcher. It sends the
 * dashboard request itself and claims only that response in canHandle. The other view calls are
 * forwarded by casting one field to the interface that carries the method. The sub-controllers
 * share in response routing only between onResume and onPause, when they are added to and removed
 * from the router. Trace calls through the constructor to see which class each field holds.
 */
package app.dashboard2;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

import app.armingcontrol.ArmingController;
import app.armingcontrol.ArgsHolder;

import app.accesscontrol.api.AccessReaderApiImpl;
import app.accesscontrol.api.ReaderRequestBuilder;
import app.accesscontrol.dashboard.DashboardAccessControl;
import app.baa.dashboard.CardDataApi;
import app.baa.dashboard.CardDataRequestFactory;
import app.baa.dashboard.CardDataServiceImpl;
import app.controller.BaseController;
import app.controller.SuspendingRequestExecutor;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.lights3.BaseLightPresenter;
import app.lights3.LightListener;
import app.profiles.ProfileController;
import app.torvavio.RequestClient;
import app.response.dispatch.TellaDorListener;
import app.schedule.ThermostatCommandController;
import app.shades.ShadeRepository;
import app.webservice.request.GetDashboardRequest;
import commands.CommandInteractor;
import security.arming.ArmingCommandFactory;

import arming.ArmingState;

import java.util.ArrayList;
import java.util.Set;

import security.arming2.ArmingOption;

public class DashboardPresenter extends BaseController implements DashboardView {

    /**
     * Every field is typed as TellaDorListener so the router can register it; calls needing more
     * cast the field, so a replacement class must keep the cast interface or the cast throws
     * ClassCastException.
     */
    private final TellaDorListener camerasPresenter;
    private final TellaDorListener devicesPresenter;
    private final TellaDorListener lightsPresenter;
    private final TellaDorListener thermostatsPresenter;
    private final TellaDorListener alarmsPresenter;
    private final TellaDorListener scenesPresenter;
    private final TellaDorListener energyPresenter;
    private final TellaDorListener securityPresenter;
    private final TellaDorListener weatherPresenter;

    public DashboardPresenter(AlarmAppContract alarmAppContact,
                              RequestClient requestClient,
                              ViewCallbacks.ViewDispatcher viewDispatcher,
                              ShadeRepository shadeRepository) {
        super(alarmAppContact, requestClient, viewDispatcher);
        // Passed to six of the sub-controllers; SceneRunnerPresenter, for one, uses it as the
        // title it reports to analytics when a scene runs.
        String screenName = "Dashboard";
        camerasPresenter = new CommandInteractor(alarmAppContact, requestClient, viewDispatcher, shadeRepository);
        // Fully qualified because its simple name is the same as this class's.
        devicesPresenter = new app.dashboard5.DashboardPresenter(alarmAppContact, requestClient, viewDispatcher, shadeRepository, screenName);
        lightsPresenter = new BaseLightPresenter(alarmAppContact, requestClient, viewDispatcher, screenName);
        // thermostatsPresenter holds the scene runner, which also claims thermostat list, sensor
        // status and audio controller responses.
        thermostatsPresenter = new SceneRunnerPresenter(alarmAppContact, requestClient, viewDispatcher, screenName);
        alarmsPresenter = new ThermostatCommandController(alarmAppContact, requestClient, viewDispatcher, false, screenName);
        scenesPresenter = new ArmingController(alarmAppContact, requestClient, viewDispatcher, screenName, new ArmingCommandFactory());
        // The access control reader API gets its own suspending request executor and request
        // builder, both built on this presenter's contract and client.
        energyPresenter = new DashboardAccessControl(alarmAppContact, requestClient, viewDispatcher, screenName, new AccessReaderApiImpl(alarmAppContact, requestClient, viewDispatcher, new SuspendingRequestExecutor(alarmAppContact, requestClient), new ReaderRequestBuilder()));
        securityPresenter = new CardDataServiceImpl(alarmAppContact, requestClient, viewDispatcher, new CardDataRequestFactory());
        weatherPresenter = new ProfileController(alarmAppContact, requestClient, viewDispatcher);
    }

    @Override
    public void requestDashboard(int customerId, boolean totalUpdate) {
        // Only this request is claimed by canHandle. Sub-controllers cover other responses
        // once registered.
        sendRequest(new GetDashboardRequest(customerId, totalUpdate));
    }

    /**
     * Forwards to whatever lightsPresenter holds through LightListener, always with false as the
     * last argument.
     */
    @Override
    public void updateLight(int customerId, LightItem device) {
        ((LightListener) lightsPresenter).addLight(customerId, device, false);
    }

    /**
     * Always asks for card data with a null second argument and both flags false.
     */
    @Override
    public void loadCardData(int customerId) {
        ((CardDataApi) securityPresenter).fetchCardData(customerId, null, false, false);
    }

    /**
     * Adds the fixed source "Dashboard", the same label used as screenName in the constructor.
     */
    @Override
    public void changeArmingState(int customerId, ArmingState armingState, Set<ArmingOption> armingOptions, ArrayList<Integer> partitionList) {
        ((ArgsHolder) scenesPresenter).requestArmingChange(customerId, armingState, armingOptions, partitionList, "Dashboard");
    }

    /**
     * equals is called on the known name, so a null className gives false instead of throwing.
     */
    @Override
    public boolean canHandle(String className) {
        return GetDashboardRequest.class.getCanonicalName().equals(className);
    }

    @Override
    public void onResume() {
        // The listeners are added after the base resume, so the sub-controllers receive routed
        // responses only while the screen is resumed.
        super.onResume();
        router.addListener(camerasPresenter);
        router.addListener(devicesPresenter);
        router.addListener(lightsPresenter);
        router.addListener(thermostatsPresenter);
        router.addListener(alarmsPresenter);
        router.addListener(scenesPresenter);
        router.addListener(energyPresenter);
        router.addListener(securityPresenter);
        router.addListener(weatherPresenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same nine listeners added in onResume, so none of them receives responses
        // while paused.
        router.removeListener(camerasPresenter);
        router.removeListener(devicesPresenter);
        router.removeListener(lightsPresenter);
        router.removeListener(thermostatsPresenter);
        router.removeListener(alarmsPresenter);
        router.removeListener(scenesPresenter);
        router.removeListener(energyPresenter);
        router.removeListener(securityPresenter);
        router.removeListener(weatherPresenter);
    }
}
