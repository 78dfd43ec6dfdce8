package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse;

import parsers.ResponseParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDraleRoProgressResponseParser extends ResponseParser<GetDraleRoProgressResponse>
{
    private Map<String, InstallingCamera> indexCamerasByKey(List<InstallingCamera> cameras)
    {
        Map<String, InstallingCamera> keyToCameraMap = new HashMap<>();

        for (InstallingCamera camera : cameras)
        {
            keyToCameraMap.put(camera.getUppercaseIdentifier(), camera);
        }

        return keyToCameraMap;
    }

    @Override
    protected GetDraleRoProgressResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetDraleRoProgressResponse response = new GetDraleRoProgressResponse();

        parseResponse("gcipr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetDraleRoProgressResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        response.setCanInstallAnotherDevice(getBooleanAttribute(parser,"ciavd", false));
    }

    @Override
    protected void parseChild(String tag, GetDraleRoProgressResponse response, XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        switch (tag)
        {
            case "":
                response.setInstallingCameras(indexCamerasByKey(new InstallingCameraListParser().parseList(parser)));
                break;

            default:
                super.parseChild(tag, response, parser);
        }
    }
}
