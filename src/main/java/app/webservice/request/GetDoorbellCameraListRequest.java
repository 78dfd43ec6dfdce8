/*
 * Asks for the list of doorbell cameras with "GetDoorbellCameraList". There are three
 * constructors: a plain one, one that forwards the background and fresh-data flags to the base,
 * and one that limits image size. Only the size constructor adds parameters, so these constructors
 * cannot combine the flags with a size limit.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;

import java.io.IOException;

import app.webservice.parser.DoorbellCameraListResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDoorbellCameraListRequest extends BaseSessionRequest<GetDoorbellCameraListResponse>
{
    public GetDoorbellCameraListRequest(int requestId)
    {
        super(requestId);
    }

    public GetDoorbellCameraListRequest(int requestId, boolean processInBackground, boolean needsFreshData)
    {
        super(requestId, processInBackground, needsFreshData);
    }

    public GetDoorbellCameraListRequest(int requestId, int height, int width)
    {
        super(requestId);
        // Height and width are sent as decimal text; for example, 480 and 640 give MaxHeight "480"
        // and MaxWidth "640". Neither value is checked here.
        addParameter("MaxHeight", String.valueOf(height));
        addParameter("MaxWidth", String.valueOf(width));
    }

    @Override
    protected String getActionName() {
        return "GetDoorbellCameraList";
    }

    @Override
    protected GetDoorbellCameraListResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new DoorbellCameraListResponseParser().parseRoot(parser);
    }
}
