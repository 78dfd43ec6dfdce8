package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraOfSelectedModel;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CameraOfSelectedModelParser extends XmlListParser<CameraOfSelectedModel>
{
    private final String tagName;


    public CameraOfSelectedModelParser()
    {
        this.tagName = "cosmi";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected CameraOfSelectedModel parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new CameraOfSelectedModelElementParser(tagName).parseRoot(parser);
    }
}
