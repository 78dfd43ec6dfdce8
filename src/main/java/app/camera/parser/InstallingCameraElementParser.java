package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads one installing camera of an installation progress response. The attribute names of the
 * element are given by no file, so parsing one throws.
 */
public class InstallingCameraElementParser extends AttributeParser<InstallingCamera>
{
    private final String tagName;

    public InstallingCameraElementParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected InstallingCamera parseElement(XmlPullParser parser)
    {
        throw new UnsupportedOperationException("The attribute names of the installing camera element <" + tagName + "> are given by no file");
    }
}
