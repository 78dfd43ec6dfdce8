/*
 * Builds a ScanResult2 by walking an element subtree in a depth-bounded loop. An "rli" tag
 * supplies the result code, counts, texts and flags through parseRecordingFields, and an "rcl" tag
 * supplies the access point list from RciItemListParser. Tags with other names are stepped into
 * but not read.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.ScanResult2;
import app.screen2.ScreenId;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

public class RecordingListItemParser extends AttributeParser<ScanResult2>
{
    @Override
    protected ScanResult2 parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        ScanResult2 scanResult2 = new ScanResult2();

        // The loop stops only at the end tag at this starting depth. For a root at depth 3, the
        // end tags of its children at depth 4 pass through.
        int endDepth = parser.getDepth();

        // parse child tags
        while(!(parser.getEventType() == XmlPullParser.END_TAG && (parser.getDepth() == endDepth)))
        {
            if(parser.getEventType() == XmlPullParser.START_TAG)
            {
                String name = parser.getName();

                // Recording list item fields
                if (name.equals("rli"))
                {
                    parseRecordingFields(scanResult2, parser);
                }
                else if (name.equals("rcl"))
                {
                    // The "rcl" element holds a list, so it goes through parseList rather than
                    // parseRoot.
                    scanResult2.setAccessPoints(new RciItemListParser().parseList(parser));
                }
            }

            // nextTag moves to the next start or end tag and skips whitespace text; any other text
            // between tags throws XmlPullParserException.
            parser.nextTag();
        }

        return scanResult2;
    }

    protected void parseRecordingFields(ScanResult2 recordingListItem, XmlPullParser parser)
    {
        // "si" and "t" are required integers and throw NumberFormatException if missing. "e" and
        // "ex" use Boolean.parseBoolean, so only "true" in any letter case gives true.
        recordingListItem.setResultCode(Integer.parseInt(parser.getAttributeValue(null, "si")));
        recordingListItem.setTotalCount(Integer.parseInt(parser.getAttributeValue(null, "t")));
        recordingListItem.setMessage(parser.getAttributeValue(null, "rd"));
        recordingListItem.setDetail(getStringAttributeDefault(parser, "sd", ""));
        recordingListItem.setHint(parser.getAttributeValue(null, "tf"));
        recordingListItem.setScanning(Boolean.parseBoolean(parser.getAttributeValue(null, "e")));
        recordingListItem.setComplete(Boolean.parseBoolean(parser.getAttributeValue(null, "ex")));
        // When "cwvid" is absent, the page index takes the value of ScreenId.NOT_SET. "sd" and
        // "shrt" fall back to an empty string and false, while a missing "rd" or "tf" stays null.
        recordingListItem.setPageIndex(getIntAttribute(parser, "cwvid", ScreenId.NOT_SET.getValue()));
        recordingListItem.setCached(getBooleanAttribute(parser, "shrt", false));
    }
}
