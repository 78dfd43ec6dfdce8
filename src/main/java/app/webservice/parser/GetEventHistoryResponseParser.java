/*
 * Reads an "ehr" event history response. The "ehis" child becomes the list of events, and all
 * other fields and children are left to ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetEventHistoryResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetEventHistoryResponseParser extends ResponseParser<GetEventHistoryResponse> {
  @Override
  protected GetEventHistoryResponse parseElement(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    GetEventHistoryResponse response = new GetEventHistoryResponse();

    parseResponse("ehr", response, parser);

    return response;
  }

  @Override
  protected void parseCommonResponseFields(GetEventHistoryResponse eventHistoryResponse,
                                           XmlPullParser parser) {
    // Only defers to the base class, so no event-specific fields are read from the root tag.
    super.parseCommonResponseFields(eventHistoryResponse, parser);
  }

  @Override
  protected void parseChild(String tagName, GetEventHistoryResponse response,
                            XmlPullParser parser) throws IOException, XmlPullParserException {
    switch (tagName) {
      case "ehis":
        // Each "ehis" list is parsed fresh and replaces any events set before. A response without
        // this child leaves the events as the response object created them.
        response.setEvents(new EventHistoryItemParser().parseList(parser));
        break;
      default:
        super.parseChild(tagName, response, parser);
        break;
    }
  }
}
