package app.camera.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class StringElementParser extends AttributeParser<String>
{
    @Override
    protected String parseElement(XmlPullParser parser)
    {
        return getStringAttributeDefault(parser, "", "");
    }
}
