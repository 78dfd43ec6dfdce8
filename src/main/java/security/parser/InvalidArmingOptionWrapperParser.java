/*
 * Collects "iao" elements into a set of InvalidArmingOption objects, each read by
 * InvalidArmingOptionParser.parseElement. ElementSetParser drives the walk, and getItemTag names
 * the item element.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption;

import java.io.IOException;

import app.webservice.parser.ElementSetParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InvalidArmingOptionWrapperParser extends ElementSetParser<InvalidArmingOption>
{
    @Override
    protected String getItemTag()
    {
        return "iao";
    }

    @Override
    protected InvalidArmingOption parseItem(XmlPullParser xpp) throws IOException, XmlPullParserException
    {
        return new InvalidArmingOptionParser().parseElement(xpp);
    }
}
