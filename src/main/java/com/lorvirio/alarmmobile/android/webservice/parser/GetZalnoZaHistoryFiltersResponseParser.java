/*
 * Parses a history filters response whose content is a "scfogs" option-group list, which fills the
 * response's option groups. doParse goes straight to parseInnerNode with that name. It does not
 * call parseResponse or parseAttributes, so no root attributes are read here.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetZalnoZaHistoryFiltersResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetZalnoZaHistoryFiltersResponseParser extends BaseResponseParser<GetZalnoZaHistoryFiltersResponse>
{
    private final String mInnerElementName;

    public GetZalnoZaHistoryFiltersResponseParser()
    {
        super();

        mInnerElementName = "scfogs";
    }

    @Override
    protected GetZalnoZaHistoryFiltersResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        GetZalnoZaHistoryFiltersResponse response = new GetZalnoZaHistoryFiltersResponse();
        // The list parser starts at the parser's current position, so the caller must already be
        // on the "scfogs" element.
        parseInnerNode("scfogs", response, parser);
        return response;
    }

    @Override
    protected void parseInnerNode(String elementName, GetZalnoZaHistoryFiltersResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch (elementName)
        {
            case "scfogs":
                response.setBraleRioFilterOptionGroups(new ZalnoZaFiltersOptionGroupListParser().parse(parser));
                break;
            default:
                // Reached only when another name is passed in, since doParse always passes
                // "scfogs".
                super.parseInnerNode(elementName, response, parser);
        }
    }
}
