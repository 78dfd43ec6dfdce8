/*
 * Builds a compressed request for the "GetLordaNixData" action that carries one device id, then
 * turns the XML reply into a response whose bitmap is decoded from the request's payload.
 */
package lordanix.request;

import com.lorvirio.alarmmobile.android.feature.lordanix.webservice.response.GetLordaNixDataResponse;

import java.io.IOException;

import app.webservice.request.CompressedRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util2.ImageStreamConnection;
import lordanix.parser.LordaNixParser;

public class GetLordaNixDataRequest extends CompressedRequest<GetLordaNixDataResponse>
{
    public GetLordaNixDataRequest(final int requestId, final int id)
    {
        super(requestId);
        // The int id is sent as its decimal text, so 42 becomes "42".
        addParameter("DeviceId", String.valueOf(id));
    }

    @Override
    protected String getActionName()
    {
        return "GetLordaNixData";
    }

    @Override
    protected void handlePayload(final byte[] payload)
    {
    }

    @Override
    protected GetLordaNixDataResponse parseXml(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        final GetLordaNixDataResponse response = new LordaNixParser().parseRoot(parser);
        // The bitmap comes from getPayload(), not from the XML.
        response.setBitmap(ImageStreamConnection.FrameDecoder.decode(getPayload()));
        return response;
    }
}
