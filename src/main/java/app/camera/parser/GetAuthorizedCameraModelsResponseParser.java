package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedCameraModelsResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetAuthorizedCameraModelsResponseParser extends ResponseParser<GetAuthorizedCameraModelsResponse>
{
    @Override
    protected GetAuthorizedCameraModelsResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetAuthorizedCameraModelsResponse response = new GetAuthorizedCameraModelsResponse();

        parseResponse("", response, parser);

        return response;
    }

    @Override
    protected void parseChild(String tag, GetAuthorizedCameraModelsResponse response, XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        switch (tag)
        {
            case "":
                response.setCameraModels(new CameraModelParser().parseList(parser));
                break;

            default:
                super.parseChild(tag, response, parser);
        }
    }
}
