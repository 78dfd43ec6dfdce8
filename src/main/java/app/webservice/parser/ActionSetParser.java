/*
 * Builds an ActionSet by walking the pull parser from the element it starts on to that element's
 * matching end tag. The "actn" start tag supplies the set's own attributes through readFields, and
 * each known container tag is handed to its own list parser, whose result is stored on the set.
 * Unknown start tags are only stepped over by nextTag, so their descendants are still visited by
 * the loop and any known tag among them is still parsed.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.audio.parse.ActionAudioZoneListParser;
import shade.ActionShadeParser;

public class ActionSetParser extends AttributeParser<ActionSet>  {
    @Override
    protected ActionSet parseElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
        // The starting depth marks the root. Only an END_TAG back at this depth ends the loop, so
        // the end tags of nested children do not stop it.
        int rootDepth = parser.getDepth();
        ActionSet output = new ActionSet();

        // The loop has no exit other than the root's end tag. nextTag throws
        // XmlPullParserException on non-whitespace text or at the end of the document, so
        // truncated input ends in an exception rather than an endless loop.
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // When the walk starts on an "actn" tag, the first pass sees that root tag itself,
                // so the set's own attributes are read before any of its children.
                if (name.equals("actn")) {
                    readFields(output, parser);
                } else if (name.equals("apd")) {
                    ActionPartitionParser partitionParser = new ActionPartitionParser();
                    output.setPartitions(partitionParser.parseList(parser));
                } else if (name.equals("ald")) {
                    // The lock, garage door, gate and water containers share SimpleActionParser
                    // and differ only in the item tag passed in, for example "aldi" for locks.
                    SimpleActionParser lockParser = new SimpleActionParser("aldi");
                    output.setLockActions(lockParser.parseList(parser));
                } else if (name.equals("agd")) {
                    SimpleActionParser garageDoorParser = new SimpleActionParser("agdi");
                    output.setGarageDoorActions(garageDoorParser.parseList(parser));
                } else if (name.equals("agad")) {
                    SimpleActionParser gateParser = new SimpleActionParser("agadi");
                    output.setGateActions(gateParser.parseList(parser));
                } else if (name.equals("awd")) {
                    SimpleActionParser irrigationParser = new SimpleActionParser("awdi");
                    output.setWaterActions(irrigationParser.parseList(parser));
                } else if (name.equals("alid")) {
                    ActionLightParser lightParser = new ActionLightParser();
                    output.setLights(lightParser.parseList(parser));
                } else if (name.equals("atd")) {
                    ActionThermostatParser lightParser = new ActionThermostatParser();
                    output.setThermostats(lightParser.parseList(parser));
                } else if (name.equals("aazd")) {
                    ActionAudioZoneListParser listParser = new ActionAudioZoneListParser();
                    output.setAudioZones(listParser.parseList(parser));
                } else if (name.equals("acd")) {
                    ActionAccessControlDoorElementParser doorParser = new ActionAccessControlDoorElementParser();
                    output.setAccessControlDoors(doorParser.parseList(parser));
                } else if (name.equals("ashd")) {
                    ActionShadeParser shadeParser = new ActionShadeParser();
                    output.setShades(shadeParser.parseList(parser));
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == rootDepth) {
                return output;
            }
            // Runs after every event that did not return, moving to the next start or end tag and
            // skipping whitespace.
            parser.nextTag();
        }
    }

    /**
     * Reads only attributes of the current start tag. A missing id gives -1, name and alias give
     * "", and type and revision give 0. Active and local default to true, while visible and synced
     * default to false.
     */
    protected void readFields(final ActionSet output, final XmlPullParser parser) {
        output.setActionSetId(getBoxedLong(parser, "aid", -1L));
        output.setName(getStringAttributeDefault(parser, "aname", ""));
        output.setType(getIntAttribute(parser, "atype", 0));
        output.setAlias(getStringAttributeDefault(parser, "in", ""));
        output.setRevision(getIntAttribute(parser, "tpt", 0));
        output.setActive(getBooleanAttribute(parser, "ie", true));
        output.setVisible(getBooleanAttribute(parser, "iucpr", false));
        // A missing "ric" falls back to the default colour's own code, which is then converted by
        // fromCode like any value that is read.
        output.setMode(AlarmColor.fromCode(getIntAttribute(parser, "ric", AlarmColor.DEFAULT.getColor())));
        output.setLocal(getBooleanAttribute(parser, "saa", true));
        output.setSynced(getBooleanAttribute(parser, "csa", false));
    }
}
