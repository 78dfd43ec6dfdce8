/*
 * Refreshes login-time data on an existing session. Each include flag is sent as "true" or
 * "false", along with the mobile device type. The branding hash code is added only when dealer
 * branding is asked for. The reply is parsed by RefreshLoginParametersParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.RefreshLoginParametersResponse;

import java.io.IOException;

import app.util2.FeatureFlags;
import app.webservice.parser.RefreshLoginParametersParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends the same include flags as UberTellaDorNewRequest, but on an existing session request
 * with a request id.
 */
public class UberRefreshLoginParametersRequest extends BaseSessionRequest<RefreshLoginParametersResponse> {

    public UberRefreshLoginParametersRequest(int requestId, boolean pIncludeDealerBranding, boolean pIncludePushSettings,
                                      boolean pIncludeDashboard, boolean pIncludeRealTimeUpdates, int brandingHashcode,
                                      int pMobileDeviceType) {
        super(requestId);

        // HashCode is sent only when branding is included. For example, with branding false and a
        // hash of 12345, no HashCode parameter is sent, while IncludeDealerBranding still goes as
        // "false".
        if (pIncludeDealerBranding){ addParameter("HashCode", Integer.toString(brandingHashcode)); }
        addParameter("IncludeDealerBranding", Boolean.toString(pIncludeDealerBranding));
        // The remaining flags are always sent, whatever their value, so the server receives an
        // explicit "false" instead of a missing key.
        addParameter("IncludePushSettings", Boolean.toString(pIncludePushSettings));
        addParameter("IncludeDashboard", Boolean.toString(pIncludeDashboard));
        addParameter("DashboardFeaturesToExclude", FeatureFlags.getCurrentLocale());
        addParameter("IncludeRealTimeUpdates", Boolean.toString(pIncludeRealTimeUpdates));
        // The device type is sent as decimal text.
        addParameter("MobileDeviceType", Integer.toString(pMobileDeviceType));
    }

    @Override
    protected String getActionName() {
        return "UberRefreshLoginParameters";
    }

    @Override
    protected RefreshLoginParametersResponse parseXml(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        return new RefreshLoginParametersParser().parseRoot(parser);
    }
}
