package request;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.webservice.response.GetDashboardForShortcutsResponse;

import java.io.IOException;

import launcher.shortcuts.dashboard.ShortcutsDashboardParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import teldezo.request.BaseSessionRequest;

/**
 * Asks for one customer's dashboard devices, from which the launcher shortcuts screen lists the
 * shortcuts it offers: the dashboard ("gdr", read by ShortcutsDashboardParser) under its own action.
 */
public class DashboardForShortcutsRequest extends BaseSessionRequest<GetDashboardForShortcutsResponse> {

    public DashboardForShortcutsRequest(int customerId) {
        super(customerId);
    }

    @Override
    protected String getActionName() {
        return "GetDashboardForShortcuts";
    }

    @Override
    protected GetDashboardForShortcutsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return (GetDashboardForShortcutsResponse) new ShortcutsDashboardParser().parse(parser);
    }
}
