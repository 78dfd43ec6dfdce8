package featurescreen;

import alarm.verification.AlarmVerifyOutcome;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request.CynoRelAlarmRequest;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request.GetCynoRelAlarmRequest;

/**
 * Follows the pending alarm's poll for the feature screen, as the cancel/verify card's model does,
 * and sends the picked option (CynoRelAlarmRequest, answered by a CynoRelAlarmResponse).
 */
public class FeatureScreenModelImpl extends BaseController implements FeatureScreenModel {

    public FeatureScreenModelImpl(AlarmAppContract hostContext, RequestClient client, ViewCallbacks.ViewDispatcher callbacks) {
        super(hostContext, client, callbacks);
    }

    @Override
    public boolean canHandle(String requestTypeName) {
        return GetCynoRelAlarmRequest.class.getCanonicalName().equals(requestTypeName)
                || CynoRelAlarmRequest.class.getCanonicalName().equals(requestTypeName);
    }

    @Override
    public void selectOption(int selectedPosition, AlarmVerifyOutcome closeType) {
        sendRequest(new CynoRelAlarmRequest(DeviceStatus.current(), selectedPosition, closeType.getValue()));
    }
}
