/*
 * Builds a CynoRelOption from the current element, setting only its label from the "dn" attribute
 * with an empty string as the default. parseFields is protected, so a subclass can override it to
 * read more attributes.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelOption;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class DeviceNameParser extends AttributeParser<CynoRelOption>
{
    @Override
    protected CynoRelOption parseElement(final XmlPullParser parser)
    {
        final CynoRelOption returnValue = new CynoRelOption();
        parseFields(returnValue, parser);

        return returnValue;
    }

    protected void parseFields(final CynoRelOption fillable, final XmlPullParser parser)
    {
        fillable.setLabel(getStringAttributeDefault(parser, "dn", ""));
    }
}
