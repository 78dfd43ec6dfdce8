package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraOfSelectedModel;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CameraOfSelectedModelElementParser extends AttributeParser<CameraOfSelectedModel>
{
    private final String tagName;


    public CameraOfSelectedModelElementParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected CameraOfSelectedModel parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        CameraOfSelectedModel model = new CameraOfSelectedModel();
        int depth = parser.getDepth();

        do
        {
            switch (parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    String currentTagName = parser.getName();
                    if (currentTagName.equals(tagName))
                    {
                        readFields(model, parser);
                    }
                    else if (currentTagName.equals(""))
                    {
                        model.setCamera(new CameraModelElementParser("").parseRoot(parser));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth)
                    {
                        return model;
                    }

                    break;
            }

            parser.nextTag();
        } while (true);
    }

    protected void readFields(CameraOfSelectedModel model, XmlPullParser parser)
    {
        model.setCameraName(getStringAttributeDefault(parser, "", ""));
        model.setImageUrl(getStringAttributeDefault(parser, "", ""));
    }
}
