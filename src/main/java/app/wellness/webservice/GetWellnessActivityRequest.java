/*
 * Session request for the GetWellnessActivityData action for one customer. The requested date is
 * sent as the RequestedDate parameter in the format DateUtils2.formatIsoDate produces, and the XML
 * reply is handed to a new WellnessActivityParser.
 */
package app.wellness.webservice;

import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessActivityResponse;

import java.io.IOException;
import java.util.Date;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util4.DateUtils2;
import wellness.WellnessActivityParser;

public class GetWellnessActivityRequest extends BaseSessionRequest<GetWellnessActivityResponse> {
    public GetWellnessActivityRequest(int customerId, Date requestedDate) {
        super(customerId);
        // The parameter is added in the constructor, so it is fixed for this request object.
        addParameter("RequestedDate", DateUtils2.formatIsoDate(requestedDate));
    }

    @Override
    protected String getActionName() {
        return "GetWellnessActivityData";
    }

    @Override
    protected GetWellnessActivityResponse parseXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // A new parser is made for each reply, so no parser state carries over between replies.
        return new WellnessActivityParser().parse(xmlPullParser);
    }
}
