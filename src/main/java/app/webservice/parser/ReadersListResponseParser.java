package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Parses the readers list response: the base fields on its root element and its "ril" reader
 * list, as the dashboard and widget responses carry it.
 */
public class ReadersListResponseParser extends ResponseParser<GetReadersListResponse> {
    @Override
    protected GetReadersListResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        GetReadersListResponse response = new GetReadersListResponse();
        parseResponse(parser.getName(), response, parser);
        return response;
    }

    @Override
    protected void parseChild(String name, GetReadersListResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        if ("ril".equals(name)) {
            response.setReaders(new ReaderListParser().parseList(parser));
        } else {
            super.parseChild(name, response, parser);
        }
    }
}
