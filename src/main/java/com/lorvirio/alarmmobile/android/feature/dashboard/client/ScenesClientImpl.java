/*
 * Client that runs scene action sets on a panel. executeActionSet logs an analytics event, builds
 * the request with a task listener and submits it to a new RequestProcessor. isUpdateRelevant
 * limits this client to updates tagged with that request class's canonical name. The second
 * constructor also records the view metric location that the analytics call reports.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.client;

import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.irrigation.actions.ExecuteActionSetTask;
import app.webservice.request.ExecuteActionSetRequest;
import app.torvavio.RequestClient;

public class ScenesClientImpl extends AlarmClientImpl implements ScenesClient
{
    public ScenesClientImpl(AlarmApplication mAlarmApplication, RequestClient mRequestProcessor, AlarmClient.AlarmClientListener mListener)
    {
        super(mAlarmApplication, mRequestProcessor, mListener);
    }

    public ScenesClientImpl(AlarmApplication mAlarmApplication, RequestClient mRequestProcessor, AlarmClient.AlarmClientListener mListener, String viewMetricLocation)
    {
        this(mAlarmApplication, mRequestProcessor, mListener);
        // Sets the inherited field after the base constructor has run; with the first constructor
        // it keeps whatever value the base leaves.
        this.mViewMetricLocation = viewMetricLocation;
    }

    @Override
    public boolean isUpdateRelevant(String tag)
    {
        // A null tag throws a NullPointerException here.
        return tag.equals(ExecuteActionSetRequest.class.getCanonicalName());
    }

    public void executeActionSet(int panelId, long actionSetId, int userId)
    {
        // Log scene analytics
        ADCAnalyticsUtilsActions.logSceneAnalytics(userId, mViewMetricLocation, "Run_Scene");

        ExecuteActionSetRequest executeActionSetRequest = new ExecuteActionSetRequest(panelId, actionSetId);
        // The task handles the request's response, given the application and the fixed label
        // "Dashboard".
        executeActionSetRequest.setListener(new ExecuteActionSetTask(executeActionSetRequest, mAlarmApplication, "Dashboard"));

        // Executing Action Sets on mobile should be handled through the async request queue.
        new RequestProcessor().submitRequest(executeActionSetRequest);
    }
}
