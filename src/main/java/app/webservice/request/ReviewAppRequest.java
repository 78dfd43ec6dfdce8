/*
 * Sends two integer codes for an app review action to the ReviewThisAppNew call and parses the
 * reply with a new ReviewAppResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.ReviewAppResponse;

import java.io.IOException;

import app.webservice.parser.ReviewAppResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReviewAppRequest extends BaseSessionRequest<ReviewAppResponse> {

    public ReviewAppRequest(int inclusionGroup, int actionTaken, int reviewSource) {
        super(inclusionGroup);

        addParameter("ActionTaken", Integer.toString(actionTaken));
        // reviewSource is sent under the ActionTakenFrom key.
        addParameter("ActionTakenFrom", Integer.toString(reviewSource));
    }

    @Override
    protected String getActionName() {
        // The action name differs from the class name; the server call is ReviewThisAppNew.
        return "ReviewThisAppNew";
    }

    @Override
    protected ReviewAppResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        ReviewAppResponseParser responseParser = new ReviewAppResponseParser();
        return responseParser.parseRoot(parser);
    }
}
