package troubleshoot;

import app.util2.FeatureFlags;
import app.webservice.request.RequestHandler;
import com.lorvirio.alarmmobile.android.feature.trouble.webservice.response.GetTroubleUrlResponse;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import teldezo.request.BaseSessionRequest;
import trouble.GetTroubleUrlRequest;

/**
 * The request of TroubleshootWebViewFragment: the troubleshooting page of a device's trouble condition, answered
 * by the "gtur" element. Like the other web view URL requests (GetWebViewUrlRequest) it is its own RequestHandler
 * and takes the contrast mode, the bridge's JSON lists and the web view extras under their names; the device and
 * the trouble condition go as "DeviceId" and "TroubleConditionType".
 */
public class TroubleshootRequest extends BaseSessionRequest<GetTroubleUrlResponse> implements RequestHandler<GetTroubleUrlResponse> {

    public TroubleshootRequest(int customerId, int deviceId, int troubleConditionType, boolean isHighContrastMode) {
        super(customerId);
        addParameter("DeviceId", String.valueOf(deviceId));
        addParameter("TroubleConditionType", String.valueOf(troubleConditionType));
        addParameter("ui-preferences", FeatureFlags.getContrastModeCode(isHighContrastMode));
    }

    @Override
    protected String getActionName() {
        return "GetTroubleshootingUrl";
    }

    @Override
    protected GetTroubleUrlResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return (GetTroubleUrlResponse) new GetTroubleUrlRequest().parse(parser);
    }

    @Override
    public BaseSessionRequest<GetTroubleUrlResponse> getRequest() {
        return this;
    }

    @Override
    public void setCredentials(String packet1, String packet2) {
        addParameter("NativeBridgeSupportedFeaturesJson", packet1);
        addParameter("SupportedNativeViewsForTransitionJson", packet2);
    }

    @Override
    public void setToken(String token) {
        addParameter("WebViewExtras", token);
    }
}
