/*
 * Session request for the GetWellnessBehaviorData action for one customer. It sends no parameters
 * of its own and parses the XML reply with a new WellnessBehaviorParser.
 */
package app.wellness.webservice;

import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessBehaviorResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import wellness.WellnessBehaviorParser;

public class GetWellnessBehaviorRequest extends BaseSessionRequest<GetWellnessBehaviorResponse> {
    public GetWellnessBehaviorRequest(int customerId) {
        super(customerId);
    }

    public GetWellnessBehaviorRequest(int customerId, boolean suppressBusyDialog, boolean suppressServerErrorMessage) {
        // This form passes flags to the base request that suppress the busy dialog and the server
        // error message.
        super(customerId, suppressBusyDialog, suppressServerErrorMessage);
    }

    @Override
    protected String getActionName() {
        return "GetWellnessBehaviorData";
    }

    @Override
    protected GetWellnessBehaviorResponse parseXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // A new parser is made for each reply, so no parser state carries over between replies.
        return new WellnessBehaviorParser().parse(xmlPullParser);
    }
}
