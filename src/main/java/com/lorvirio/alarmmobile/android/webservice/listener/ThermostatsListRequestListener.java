/*
 * When the thermostats list request gets a valid-token response, starts polling through the
 * application's polling manager. With no thermostat id it polls all of the customer's thermostats;
 * with an id it polls that one toward the desired state. The two shorter constructors pass -1 and
 * null, so they always take the all-thermostats path.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import app.schedule.ThermostatsListRequest;
import com.lorvirio.alarmmobile.android.webservice.response.GetThermostatsListResponse;

public class ThermostatsListRequestListener extends BaseModelRequestListener<GetThermostatsListResponse>
{
    private int mThermostatId;
    private ThermostatStateItem mDesiredState;
    private String mComingFrom;
    private boolean mShouldNotifyOnTokenValid;

    public ThermostatsListRequestListener(ThermostatsListRequest request, AlarmApplication application, String comingFrom)
    {
        // Defaults: no target thermostat, no desired state, and no superclass notification.
        this(request, application, -1, null, comingFrom, false);
    }

    public ThermostatsListRequestListener(ThermostatsListRequest request, AlarmApplication application, String comingFrom, boolean shouldNotifyOnTokenValid)
    {
        this(request, application, -1, null, comingFrom, shouldNotifyOnTokenValid);
    }

    public ThermostatsListRequestListener(ThermostatsListRequest request, AlarmApplication application, int thermostatId, ThermostatStateItem desiredState, String comingFrom, boolean shouldNotifyOnTokenValid)
    {
        super(request, application);
        mThermostatId = thermostatId;
        mDesiredState = desiredState;
        mComingFrom = comingFrom;
        mShouldNotifyOnTokenValid = shouldNotifyOnTokenValid;
    }

    @Override
    protected void notifyTokenValid(GetThermostatsListResponse response)
    {
        // -1 means no particular thermostat. Only this branch can call the superclass
        // notifyTokenValid, and only when the flag is set. The single-thermostat branch never
        // calls it.
        if (mThermostatId == -1)
        {
            mApplication.getUberPollingManager().startPollingThermostats(getCustomerId(), mComingFrom);
            if (mShouldNotifyOnTokenValid)
            {
                super.notifyTokenValid(response);
            }
        }
        else
        {
            mApplication.getUberPollingManager().startPollingThermostat(mThermostatId, mDesiredState, getCustomerId(), mComingFrom);
        }
    }

    @Override
    protected void doRequestFinished()
    {

    }
}
