/*
 * When a set-thermostat-mode request gets a valid-token response, starts polling that thermostat
 * toward the desired state through the application's polling manager. It passes the customer id
 * and the origin string given at construction. The finished hook does nothing.
 */
package com.lorvirio.alarmmobile.android.webservice.listener;

import app.thermostat.request.SetThermostatModeRequest;
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatModeResponse;

public class SetThermostatModeRequestListener extends BaseModelRequestListener<SetThermostatModeResponse>
{
    private int mThermostatId;
    private ThermostatStateItem mDesiredState;
    /**
     * Origin string handed unchanged to the polling manager.
     */
    private String mComingFrom;

    public SetThermostatModeRequestListener(SetThermostatModeRequest request, AlarmApplication application, int thermostatId, ThermostatStateItem desiredState, String comingFrom)
    {
        super(request, application);
        mThermostatId = thermostatId;
        mDesiredState = desiredState;
        mComingFrom = comingFrom;
    }

    @Override
    protected void notifyTokenValid(SetThermostatModeResponse response)
    {
        mApplication.getUberPollingManager().startPollingThermostat(mThermostatId, mDesiredState, getCustomerId(), mComingFrom);
    }

    @Override
    protected void doRequestFinished()
    {

    }
}
