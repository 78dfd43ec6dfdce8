/*
 * Fetches irrigation details with "GetIrrigationDetails" and uses a parser from the irrigation
 * package rather than webservice.parser. One constructor passes the background and fresh-data
 * flags to the base; the other passes only the id.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetIrrigationDetailsResponse;

import java.io.IOException;

import app.irrigation.parse.IrrigationDetailsParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetIrrigationDetailsRequest extends BaseSessionRequest<GetIrrigationDetailsResponse>
{
    public GetIrrigationDetailsRequest(int requestId, boolean processInBackground, boolean needsFreshData)
    {
        // Both flags go to the base unchanged, and no parameters are added.
        super(requestId, processInBackground, needsFreshData);
    }

    public GetIrrigationDetailsRequest(int requestId)
    {
        super(requestId);
    }

    @Override
    protected String getActionName()
    {
        return "GetIrrigationDetails";
    }

    @Override
    protected GetIrrigationDetailsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new IrrigationDetailsParser().parseRoot(parser);
    }
}
