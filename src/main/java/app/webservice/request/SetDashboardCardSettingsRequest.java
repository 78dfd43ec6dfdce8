/*
 * Serializes the dashboard card preferences into one XML string and sends it as a single
 * parameter. The reply is read by SetDashboardCardSettingsResponseParser.
 */
package app.webservice.request;

import app.model4.DashboardCardSettings;
import app.webservice.parser.SetDashboardCardSettingsResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.SetDashboardCardSettingsResponse;
import java.io.IOException;
import java.util.ArrayList;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetDashboardCardSettingsRequest extends BaseSessionRequest<SetDashboardCardSettingsResponse> {
    public SetDashboardCardSettingsRequest(int customerId, ArrayList<DashboardCardSettings> dashboardCardSettings) {
        super(customerId);

        // The XML is built by hand in list order, with one self-closing ndcp element per card
        // inside dcp and ndcpl.
        StringBuilder b = new StringBuilder();
        b.append("<dcp><ndcpl>");
        // Take one card with sort order 2, enabled, and a card type printing as 5: it yields
        // <dcp><ndcpl><ndcp s="2" iue="true" dct="5" /></ndcpl></dcp>. An empty list yields only
        // the wrapper elements, and a null list throws NullPointerException.
        for (DashboardCardSettings card: dashboardCardSettings) {
            b.append("<ndcp s=\"");
            b.append(card.getSortOrder());
            b.append("\" ");

            b.append("iue=\"");
            b.append(card.isUserEnabled());
            b.append("\" ");

            b.append("dct=\"");
            b.append(card.getCardType());
            b.append("\" ");

            // Every attribute is followed by a space, so each element ends in " />".
            b.append("/>");
        }
        b.append("</ndcpl></dcp>");


        addParameter("DashboardCardPreferencesXml", b.toString());
    }

    @Override
    protected String getActionName() {
        return "SetDashboardCardSettings";
    }

    @Override
    protected SetDashboardCardSettingsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new SetDashboardCardSettingsResponseParser().parse(parser);
    }
}
