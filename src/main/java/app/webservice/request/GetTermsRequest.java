/*
 * Requests terms with no extra parameters and turns the reply into a GetTermsResponse through a
 * new TermsParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetTermsResponse;

import java.io.IOException;

import app.webservice.parser.TermsParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetTermsRequest extends BaseSessionRequest<GetTermsResponse> {

    public GetTermsRequest(int inclusionGroup) {
        super(inclusionGroup);
    }

    @Override
    protected String getActionName() {
        return "GetTerms";
    }

    @Override
    protected GetTermsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException  {
        // A new parser instance per call means no parser state is shared between parses.
        TermsParser termsResponseParser = new TermsParser();
        return termsResponseParser.parseRoot(parser);
    }
}
