package app.camera.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class CharacterElementParser extends AttributeParser<Character>
{
    @Override
    protected Character parseElement(XmlPullParser parser)
    {
        return (char) getIntAttribute(parser, "", -1).intValue();
    }
}
