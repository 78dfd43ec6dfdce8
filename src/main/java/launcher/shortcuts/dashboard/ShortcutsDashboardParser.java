/*
 * Parses the dashboard reply for launcher shortcuts. It reuses GetDashboardResponseParser's logic
 * but fills a GetDashboardForShortcutsResponse, which callers receive through the
 * GetDashboardResponse return type.
 */
package launcher.shortcuts.dashboard;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.webservice.response.GetDashboardForShortcutsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

import java.io.IOException;

import app.webservice.parser.GetDashboardResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ShortcutsDashboardParser extends GetDashboardResponseParser {

    private static final String ROOT_TAG = "gdr";

    @Override
    protected GetDashboardResponse parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException {
        GetDashboardForShortcutsResponse response = new GetDashboardForShortcutsResponse();
        // parseResponse reads from the "gdr" root tag and fills the given object in place, so the
        // object returned is the one it filled.
        parseResponse(ROOT_TAG, response, xpp);
        return response;
    }

}
