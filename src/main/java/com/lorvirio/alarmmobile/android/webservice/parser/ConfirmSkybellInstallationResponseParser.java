/*
 * Parses a "csicr" response: the base attributes plus installation-complete, success, message and
 * percentage attributes. A nested "ci" element is parsed into a camera item, and any other child
 * element goes to the base class.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ConfirmSkybellInstallationResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import app.webservice.parser.CameraListItemParser;

public class ConfirmSkybellInstallationResponseParser extends BaseResponseParser<ConfirmSkybellInstallationResponse>
{
    @Override
    protected ConfirmSkybellInstallationResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        ConfirmSkybellInstallationResponse response = new ConfirmSkybellInstallationResponse();
        parseResponse("csicr", response, parser);
        return response;
    }

    @Override
    protected void parseInnerNode(String elementName, ConfirmSkybellInstallationResponse response, XmlPullParser parser) throws IOException,
            XmlPullParserException
    {
        switch (elementName)
        {
            case "ci":
                // A new CameraListItemParser for "ci" is built for each such element, and its
                // doParse is called directly.
                response.setCameraItem(new CameraListItemParser("ci").doParse(parser));
                break;
            default:
                super.parseInnerNode(elementName, response, parser);
        }
    }

    @Override
    protected void parseAttributes(ConfirmSkybellInstallationResponse response, XmlPullParser parser)
    {
        super.parseAttributes(response, parser);
        // False, false, an empty string and 0.0 are passed as the default arguments for the four
        // attributes.
        response.setIsInstalationComplete(getBoolean(parser, "iic", false));
        response.setIsSuccessful(getBoolean(parser, "is", false));
        response.setMessage(getString(parser, "pm", ""));
        response.setPercentageComplete(getDouble(parser, "pc", 0.0));
    }
}
