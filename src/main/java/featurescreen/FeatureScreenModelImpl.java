package featurescreen;

import alarm.verification.AlarmVerifyOutcome;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.request.GetCynoRelAlarmRequest;

/**
 * Follows the pending alarm's poll for the feature screen, as the cancel/verify card's model does.
 * The request that sends the picked option (its response is CynoRelAlarmResponse) is given by no
 * file, so a selection cannot be sent yet.
 */
public class FeatureScreenModelImpl extends BaseController implements FeatureScreenModel {

    public FeatureScreenModelImpl(AlarmAppContract hostContext, RequestClient client, ViewCallbacks.ViewDispatcher callbacks) {
        super(hostContext, client, callbacks);
    }

    @Override
    public boolean canHandle(String requestTypeName) {
        return GetCynoRelAlarmRequest.class.getCanonicalName().equals(requestTypeName);
    }

    @Override
    public void selectOption(int selectedPosition, AlarmVerifyOutcome closeType) {
        throw new UnsupportedOperationException("the cancel/verify alarm request is given by no file");
    }
}
