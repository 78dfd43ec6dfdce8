/*
 * Fetches the dashboard. Every constructor sends RequestSource, IsInAlarm and
 * DashboardFeaturesToExclude; the four-argument one also sends ForceLoadPelreRel and lets the
 * caller pick the request source. Replies go to a new GetDashboardResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

import java.io.IOException;

import app.util2.FeatureFlags;
import app.webservice.parser.GetDashboardResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDashboardRequest extends BaseSessionRequest<GetDashboardResponse> {
    public GetDashboardRequest(int inclusionGroup, boolean isInAway) {
        // Delegates with FeatureFlags.getCurrentLocale() as the features-to-exclude value, so this
        // path and the four-argument constructor send the same exclusion value.
        this(inclusionGroup, isInAway, FeatureFlags.getCurrentLocale());
    }

    public GetDashboardRequest(int inclusionGroup, boolean isInAway, String featuresToExclude) {
        super(inclusionGroup);
        // The two- and three-argument paths fix RequestSource at 1; use the four-argument
        // constructor to send another source.
        addParameter("RequestSource", Integer.toString(1));
        // The isInAway argument is sent under the IsInAlarm key.
        addParameter("IsInAlarm", Boolean.toString(isInAway));
        addParameter("DashboardFeaturesToExclude", featuresToExclude);
    }

    /**
     * Only this constructor sends ForceLoadPelreRel. It takes the features-to-exclude value
     * from FeatureFlags.getCurrentLocale().
     */
    public GetDashboardRequest(int inclusionGroup, int requestSource, boolean isInAlarm, boolean forceLoadPelreRel) {
        super(inclusionGroup);
        addParameter("RequestSource", Integer.toString(requestSource));
        addParameter("IsInAlarm", Boolean.toString(isInAlarm));
        addParameter("DashboardFeaturesToExclude", FeatureFlags.getCurrentLocale());
        addParameter("ForceLoadPelreRel", Boolean.toString(forceLoadPelreRel));
    }


    @Override
    protected String getActionName() {
        return "GetDashboard";
    }

    @Override
    protected GetDashboardResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetDashboardResponseParser responseParser = new GetDashboardResponseParser();

        return responseParser.parseRoot(parser);
    }
}
