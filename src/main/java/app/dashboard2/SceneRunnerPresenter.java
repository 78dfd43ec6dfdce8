/*
 * Tracks a scene run for analytics, then sends an execute request whose listener reports back
 * through this controller's router. Being a BaseController, it is handed routed responses
 * according to canHandle.
 */
package app.dashboard2;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.irrigation.actions.ExecuteActionSetTask;
import app.torvavio.RequestClient;
import app.ambient.data2.SessionApi;
import app.ambient.data2.SessionManager2;
import app.util2.AnalyticsEvents;
import app.webservice.request.ExecuteActionSetRequest;
import app.thermostat.request.GetThermostatsListRequest;
import app.audio.request.GetAudioControllersRequest;
import security.arming.SecurityPollType;
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest;

/**
 * Runs scenes and claims responses for the five request types listed in canHandle.
 */
public class SceneRunnerPresenter extends BaseController implements SceneRunnerView
{

    /**
     * Does not set title; use the constructor taking screenName when runScene analytics need a
     * screen label.
     */
    public SceneRunnerPresenter(SessionApi appContext, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(appContext, requestClient, viewDispatcher);
    }

    public SceneRunnerPresenter(SessionApi appContact, RequestClient requestClient, ViewDispatcher viewDispatcher, String screenName) {
        this(appContact, requestClient, viewDispatcher);
        // title is the label passed to analytics in runScene.
        title = screenName;
    }

    @Override
    public void runScene(int customerId, long actionSetId, int resultString) {
        // Analytics are sent before the request is built, so a run is tracked even if the request
        // later fails.
        AnalyticsEvents.trackSceneChange(resultString, title, "Run_Scene");
        ExecuteActionSetRequest request = new ExecuteActionSetRequest(customerId, actionSetId);
        // The task gets this controller's router so the result can reach registered listeners, and
        // it reports "Dashboard" as its source whatever title holds.
        request.setListener(new ExecuteActionSetTask(request, router, "Dashboard"));
        // Submitted through a new SessionManager2 rather than sendRequest, so the listener set
        // just above receives the response.
        new SessionManager2().submitRequest(request);
    }

    @Override
    public boolean canHandle(String className) {
        // Unlike DashboardPresenter, equals is called on className here, so a null className
        // throws NullPointerException.
        return className.equals(ExecuteActionSetRequest.class.getCanonicalName()) ||
                className.equals(GetSensorStatusItemListRequest.class.getCanonicalName()) ||
                className.equals(SecurityPollType.class.getCanonicalName()) ||
                className.equals(GetThermostatsListRequest.class.getCanonicalName()) ||
                className.equals(GetAudioControllersRequest.class.getCanonicalName());
    }
}
