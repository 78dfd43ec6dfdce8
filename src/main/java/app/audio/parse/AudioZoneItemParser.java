package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util4.DateUtils2;

/**
 * The parser for an AudioZoneItem
 */
public class AudioZoneItemParser extends AttributeParser<AudioZoneItem> {

    private String tag;

    public AudioZoneItemParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected AudioZoneItem parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Created before the loop, so a zone is returned even when no matching element was found,
        // with its fields left unset.
        AudioZoneItem zone = new AudioZoneItem();

        // The loop stops at the end tag at this starting depth, skipping any nested elements.
        int depth = parser.getDepth();

        while (true) {

            int eventType = parser.getEventType();

            if (eventType == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                // Only elements named by the tag supply fields; if several match, the later one
                // overwrites.
                if (tagName.equals(tag)) {
                    readZoneFields(zone, parser);
                }
            }
            else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getDepth() == depth) {
                    break;
                }
            }

            // nextTag throws if non-whitespace text lies between tags.
            parser.nextTag();
        }

        return zone;
    }

    /**
     * The controller id comes from "zcid". Ids default to -1, levels and timeout to 0, flags to
     * false.
     */
    protected void readZoneFields(AudioZoneItem zone, XmlPullParser parser) {
        zone.setDeviceId(getBoxedInteger(parser, "zdid", -1));
        zone.setControllerDeviceId(getBoxedInteger(parser, "zcid", -1));
        zone.setPower(getBoxedBoolean(parser, "pr", false));
        zone.setMute(getBoxedBoolean(parser, "mt", false));
        zone.setRemoteZoneId(getStringAttributeDefault(parser, "rzi", ""));
        zone.setRemoteSourceId(getStringAttributeDefault(parser, "rsi", ""));
        zone.setDnd(getBoxedBoolean(parser, "dnd", false));
        zone.setVolume(getBoxedInteger(parser, "zvl", 0));
        zone.setMaxVolume(getBoxedInteger(parser, "mv", 0));
        zone.setTurnOnVolume(getBoxedInteger(parser, "tov", 0));
        zone.setMono(getBoxedBoolean(parser, "mo", false));
        zone.setBrightness(getBoxedInteger(parser, "br", 0));
        zone.setIndicatorBrightness(getBoxedInteger(parser, "ib", 0));
        zone.setInactivityTimeout(getBoxedInteger(parser, "it", 0));
        zone.setSupportsOnOffToggle(getBoxedBoolean(parser, "zoot", false));
        zone.setName(getStringAttributeDefault(parser, "zn", ""));
        String lastUpdateString = getStringAttributeDefault(parser, "zlud", "");
        zone.setLastUpdatedDate(DateUtils2.parseGmtXmlDate(lastUpdateString));
        zone.setIsInMalfunction(getBoxedBoolean(parser, "iim", false));
        zone.setIsVolumeFixed(getBoxedBoolean(parser, "vf", false));
    }
}
