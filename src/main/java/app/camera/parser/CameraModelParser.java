package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CameraModelParser extends XmlListParser<CameraModel>
{
    private final String tagName;


    public CameraModelParser()
    {
        this.tagName = "";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected CameraModel parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new CameraModelElementParser(tagName).parseRoot(parser);
    }
}
