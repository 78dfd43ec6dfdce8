package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetCamerasByMacAddressResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetCamerasByMacAddressResponseParser extends ResponseParser<GetCamerasByMacAddressResponse>
{
    @Override
    protected GetCamerasByMacAddressResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetCamerasByMacAddressResponse response = new GetCamerasByMacAddressResponse();

        parseResponse("", response, parser);

        return response;
    }

    @Override
    protected void parseChild(String tag, GetCamerasByMacAddressResponse response, XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        switch (tag)
        {
            case "cosm":
                response.setCameras(new CameraOfSelectedModelParser().parseList(parser));
                break;

            default:
                super.parseChild(tag, response, parser);
        }
    }
}
