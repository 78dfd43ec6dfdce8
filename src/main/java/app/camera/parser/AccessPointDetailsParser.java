package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.AccessPointDetails;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AccessPointDetailsParser extends XmlListParser<AccessPointDetails>
{
    private final String tagName;


    public AccessPointDetailsParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected AccessPointDetails parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new AccessPointDetailsElementParser().parseRoot(parser);
    }
}
