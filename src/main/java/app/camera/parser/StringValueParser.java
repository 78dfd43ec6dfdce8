package app.camera.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StringValueParser extends XmlListParser<String>
{
    @Override
    protected String getTagName()
    {
        return "usfi";
    }

    @Override
    protected String parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new StringElementParser().parseRoot(parser);
    }
}
