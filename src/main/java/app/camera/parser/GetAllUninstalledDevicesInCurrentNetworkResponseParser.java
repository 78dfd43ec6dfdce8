package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAllUninstalledDevicesInCurrentNetworkResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetAllUninstalledDevicesInCurrentNetworkResponseParser extends ResponseParser<GetAllUninstalledDevicesInCurrentNetworkResponse>
{
    @Override
    protected GetAllUninstalledDevicesInCurrentNetworkResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetAllUninstalledDevicesInCurrentNetworkResponse response = new GetAllUninstalledDevicesInCurrentNetworkResponse();

        parseResponse("", response, parser);

        return response;
    }

    @Override
    protected void parseChild(String tag, GetAllUninstalledDevicesInCurrentNetworkResponse response, XmlPullParser parser)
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
