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
 * and takes the contrast mode, the bridge's JSON lists and the web view extras under their names. Its action name
 * and the parameter names of the device and the trouble condition are given by no file.
 */
public class TroubleshootRequest extends BaseSessionRequest<GetTroubleUrlResponse> implements RequestHandler<GetTroubleUrlResponse> {

    public TroubleshootRequest(int customerId, int deviceId, int troubleConditionType, boolean isHighContrastMode) {
        super(customerId);
        addParameter("ui-preferences", FeatureFlags.getContrastModeCode(isHighContrastMode));
    }

    @Override
    protected String getActionName() {
        throw new UnsupportedOperationException("the troubleshooting request's action name is not given by any file");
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
