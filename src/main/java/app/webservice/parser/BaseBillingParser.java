/*
 * Shared base for billing response parsers that adds a success flag and an error message to the
 * common ResponseParser fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.BaseBillingResponse;

import org.xmlpull.v1.XmlPullParser;

import parsers.ResponseParser;

public abstract class BaseBillingParser<T extends BaseBillingResponse> extends ResponseParser<T>
{
    @Override
    protected void parseCommonResponseFields(T response, XmlPullParser parser)
    {
        // The base fields are read first; then "s" is read as a boolean with false as its fallback
        // and "em" as a string with an empty fallback.
        super.parseCommonResponseFields(response, parser);

        response.setSuccessful(getBooleanAttribute(parser, "s", false));
        response.setErrorMessage(getStringAttributeDefault(parser, "em", ""));
    }
}
