package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.AccessPointDetails;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class AccessPointDetailsElementParser extends AttributeParser<AccessPointDetails>
{
    @Override
    protected AccessPointDetails parseElement(XmlPullParser parser)
    {
        AccessPointDetails details = new AccessPointDetails();

        readFields(details, parser);

        return details;
    }

    protected void readFields(AccessPointDetails details, XmlPullParser parser)
    {
        details.setApNamePattern(getStringAttributeDefault(parser, "", ""));
    }
}
