package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.VideoFirmwareException;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class VideoFirmwareExceptionElementParser extends AttributeParser<VideoFirmwareException>
{
    @Override
    protected VideoFirmwareException parseElement(XmlPullParser parser)
    {
        VideoFirmwareException exception = new VideoFirmwareException();

        readFields(exception, parser);

        return exception;
    }

    protected void readFields(VideoFirmwareException exception, XmlPullParser parser)
    {
        exception.setFirmwareVersion(getStringAttributeDefault(parser, "", ""));
    }
}
