/*
 * Builds one TaggedRecord from the attributes of the current XML element and attaches the byte
 * array handed to the constructor.
 */
package app.eventmessage;

import org.xmlpull.v1.XmlPullParser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import model.TaggedRecord;

public class EventMessageDetailsParser extends AttributeParser<TaggedRecord> {
    private final byte[] imageData;

    public EventMessageDetailsParser(byte[] imageData) {
        this.imageData = imageData;
    }

    @Override
    protected TaggedRecord parseElement(XmlPullParser parser) {
        TaggedRecord details = new TaggedRecord();

        fillDetails(details, parser);

        return details;
    }

    protected void fillDetails(TaggedRecord result, XmlPullParser parser){
        // A missing emid gives -1, and a missing emht or embt gives an empty string.
        result.setRevision(getIntAttribute(parser, "emid", -1));
        result.setTittle(getStringAttributeDefault(parser, "emht", ""));
        result.setName(getStringAttributeDefault(parser, "embt", ""));
        // These bytes come from the constructor, not from the XML.
        result.setRespFieldName(imageData);
    }
}
