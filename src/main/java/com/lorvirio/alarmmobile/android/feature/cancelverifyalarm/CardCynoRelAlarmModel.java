/*
 * Controller for the cancel/verify alarm card. It passes the host context, request client and view
 * dispatcher to BaseController, and it claims only two response type names: the canonical names of
 * GetCynoRelAlarmRequest and SecurityPollType.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request.GetCynoRelAlarmRequest;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import security.arming.SecurityPollType;

public class CardCynoRelAlarmModel extends BaseController implements ViewCallbacks {

    public CardCynoRelAlarmModel(AlarmAppContract hostContext, RequestClient client, ViewCallbacks.ViewDispatcher callbacks) {
        super(hostContext, client, callbacks);
    }

    @Override
    public boolean canHandle(String responseTypeName) {
       // Matching is by exact canonical class name, so a subclass or any other type name returns
       // false.
       return  GetCynoRelAlarmRequest.class.getCanonicalName().equals(responseTypeName) || SecurityPollType.class.getCanonicalName().equals(responseTypeName);
    }
}
