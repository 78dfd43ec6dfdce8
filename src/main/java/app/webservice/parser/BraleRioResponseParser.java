/*
 * Shared base for responses that carry a BraleRio found flag. readBraleRioFields reads the base
 * response attributes and then the "scf" attribute.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.BaseBraleRioResponse;

import org.xmlpull.v1.XmlPullParser;

import parsers.ResponseParser;

/**
 * Base for saved clip responses. Subclasses call readBraleRioFields from their common-field
 * override.
 */
public abstract class BraleRioResponseParser<T extends BaseBraleRioResponse> extends ResponseParser<T> {

    protected void readBraleRioFields(T clipResponse, XmlPullParser parser) {
        super.parseCommonResponseFields(clipResponse, parser);

        // Boolean.parseBoolean gives false for a missing attribute (null) and for any value other
        // than a case-insensitive "true".
        clipResponse.setBraleRioFound(Boolean.parseBoolean(parser.getAttributeValue(null, "scf")));
    }
}
