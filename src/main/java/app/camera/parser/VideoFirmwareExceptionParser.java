package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.VideoFirmwareException;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoFirmwareExceptionParser extends XmlListParser<VideoFirmwareException>
{
    private final String tagName;

    public VideoFirmwareExceptionParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected VideoFirmwareException parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new VideoFirmwareExceptionElementParser().parseRoot(parser);
    }
}
