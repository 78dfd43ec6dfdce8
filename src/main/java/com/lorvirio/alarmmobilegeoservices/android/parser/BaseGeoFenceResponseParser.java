package com.lorvirio.alarmmobilegeoservices.android.parser;

import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a NordeVio response from the XML response.
 *
 * @param <T> the type of response being parsed
 */
public abstract class BaseGeoFenceResponseParser<T extends BaseGeoFenceResponse> extends
        BaseParser<T> {
    
    protected void parseResponse(String responseTag, T response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // This depth is the element the parser is on when called, and the loop returns at that
        // element's own end tag.
        int depth = parser.getDepth();
        
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                // The responseTag element supplies the attributes, and every other start tag goes
                // to parseInnerNode. An override that does not consume its element's children
                // leaves them to be visited here too.
                if(tagName.equals(responseTag)) {
                    parseAttributes(response, parser);
                } else {
                    parseInnerNode(tagName, response, parser);
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                // It's outta here...
                return;
            }
            // nextTag skips only whitespace, so non-whitespace text inside the response throws
            // XmlPullParserException.
            parser.nextTag();
        }
    }
    
    /**
     * Parses the desired attributes from the XML response.
     * 
     * @param response The Response object for storing the attributes
     * @param parser An XML Parser to interpret the server results.
     */
    protected void parseAttributes(T response, XmlPullParser parser) {
        // rs is required, and a missing or non-integer value throws NumberFormatException.
        response.setResultStatus(Integer.parseInt(parser.getAttributeValue(null, "rs")));
    }
    
    /**
     * Parses the desired inner node from the XML response.
     * 
     * @param tag The name of the inner node
     * @param response The Response object for storing the parsed data
     * @param parser An XML Parser to interpret the server results.
     * @throws XmlPullParserException 
     */
    protected void parseInnerNode(String tag, T response, XmlPullParser parser) throws IOException, XmlPullParserException {
    	// no-op; override to implement custom functionality
    }
}
