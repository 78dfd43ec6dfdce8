package request;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.webservice.response.GetDashboardForShortcutsResponse;

import org.xmlpull.v1.XmlPullParser;

import teldezo.request.BaseSessionRequest;

/**
 * Asks for one customer's dashboard devices, from which the launcher shortcuts screen lists the
 * shortcuts it offers. The request's action name and its response's root element are given by no
 * file, so sending or parsing it throws.
 */
public class DashboardForShortcutsRequest extends BaseSessionRequest<GetDashboardForShortcutsResponse> {

    public DashboardForShortcutsRequest(int customerId) {
        super(customerId);
    }

    @Override
    protected String getActionName() {
        throw new UnsupportedOperationException("the dashboard-for-shortcuts action name is given by no file");
    }

    @Override
    protected GetDashboardForShortcutsResponse parseXml(XmlPullParser parser) {
        throw new UnsupportedOperationException("the dashboard-for-shortcuts response element is given by no file");
    }
}
