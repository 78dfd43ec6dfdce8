/*
 * Walks one alarm element and its children with a pull parser. It builds a CynoRelAlarm from the
 * matching start tag's attributes and attaches the option list parsed from a "dal" child. The loop
 * records the starting depth, advances with nextTag, and stops at the end tag back at that depth,
 * so it consumes the element's whole subtree. The tag to match is chosen per instance: the
 * no-argument constructor uses "cai", and TagBasedParser passes other names.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CynoRelInfoParser extends AttributeParser<CynoRelAlarm>
{
    /**
     * Element name that starts an alarm; it is compared with the name of each start tag met in the
     * subtree.
     */
    private final String tag;


    /**
     * "cai" matches the child tag that BaseCynoRelParser sends here.
     */
    public CynoRelInfoParser() {
        this.tag = "cai";
    }

    public CynoRelInfoParser(final String tag)
    {
        this.tag = tag;
    }

    @Override
    protected CynoRelAlarm parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        CynoRelAlarm returnValue = null;
        // Depth of the element the parser starts on. Nested end tags sit deeper, so only this
        // element's own end tag matches and ends the loop.
        final int depth = parser.getDepth();

        while (true)
        {
            boolean done = false;
            switch (parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    final String name = parser.getName();

                    if (name.equals(tag))
                    {
                        // cvaeid defaults to 0 and cid to -1. aeid goes to both the constructor
                        // and setAlarmId.
                        final Long aeid = getBoxedLong(parser, "cvaeid", 0L);
                        final int cstc = getBoxedInteger(parser, "cid", -1);
                        returnValue = new CynoRelAlarm(aeid, cstc);
                        returnValue.setAlarmId(aeid);

                        parseFields(returnValue, parser);
                    }
                    else if (name.equals("dal"))
                    {
                        // A "dal" met before any matching alarm tag has no alarm to hold its
                        // options. Its contents are then passed over as the loop advances.
                        if (returnValue != null)
                        {
                            final CynoRelDataParser parser2 = new CynoRelDataParser();
                            returnValue.setOptions(parser2.parseList(parser));
                        }
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth)
                    {
                        done = true;
                    }
                    break;
            }

            if (done)
            {
                break;
            }

            parser.nextTag();
        }

        return returnValue;
    }

    /**
     * Copies five text attributes and two flags from the current start tag. Texts default to an
     * empty string and flags to false.
     */
    protected void parseFields(final CynoRelAlarm fillable, final XmlPullParser parser)
    {
        fillable.setStartDate(getStringAttributeDefault(parser, "chd", ""));
        fillable.setTriggerDateText(getStringAttributeDefault(parser, "bhd", ""));
        fillable.setExpiryDate(getStringAttributeDefault(parser, "cbdd", ""));
        fillable.setTitle(getStringAttributeDefault(parser, "aelm", ""));
        fillable.setMessage(getStringAttributeDefault(parser, "aesm", ""));
        fillable.setPending(getBoxedBoolean(parser, "cwstcs", false));
        fillable.setCancellable(getBoxedBoolean(parser, "iv", false));
    }
}
