/*
 * Turns the installation-start XML reply, rooted at ssir, into its response object. doParse passes
 * a new response to the inherited parseResponse. parseAttributes adds the token, ping address,
 * ping port and error fields after the base attributes. parseInnerNode builds each known child
 * with its own new parser and leaves other children to the base class.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.StartSkybellInstallationResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import app.webservice.parser.VideoDeviceNetworkParser;

/**
 * Responsible for parsing data out of messages for setting up new skybell devices
 */
public class StartSkybellInstallationResponseParser extends BaseResponseParser<StartSkybellInstallationResponse> {

    @Override
    protected StartSkybellInstallationResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        StartSkybellInstallationResponse result = new StartSkybellInstallationResponse();
        parseResponse("ssir", result, parser);
        return result;
    }

    @Override
    protected void parseAttributes(StartSkybellInstallationResponse item, XmlPullParser parser) {
        super.parseAttributes(item, parser);

        // The token, ping address and port are all kept as strings with an empty-string fallback,
        // so the port is not checked as a number here.
        item.setInviteToken(getAttributeValue(parser, null, "it", ""));
        item.setPingIp(getAttributeValue(parser, null, "pi", ""));
        item.setPingPort(getAttributeValue(parser, null, "pp", ""));
        // The server-error flag falls back to false and the error message to an empty string.
        item.setServerError(getBoolean(parser, "se", false));
        item.setErrorMessage(getString(parser, "em", ""));
    }

    @Override
    protected void parseInnerNode(String name, StartSkybellInstallationResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        switch (name) {
            // Each recognized child gets a new parser instance; ccl, wnl and etfml feed list
            // setters and snc a single video network object.
            case "ccl":
                response.setCoAPCallList(new WirelessJalleNixCommandListParser().parse(parser));
                break;
            case "wnl":
                response.setSkybellNetworkNames(new StringListParser("wni").parse(parser));
                break;
            case "etfml":
                response.setEnumToWildcardMappingList(new FlagToEnumMappingListParser("etfm").parse(parser));
                break;
            case "snc":
                response.setVideoDeviceNetwork(new VideoDeviceNetworkParser().parse(parser));
                break;
            // Any unrecognized child is left to the base class.
            default:
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
