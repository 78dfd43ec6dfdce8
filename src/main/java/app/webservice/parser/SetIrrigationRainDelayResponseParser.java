/*
 * Reads an "sirdr" rain delay response, with every field and child handled by ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetIrrigationRainDelayResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetIrrigationRainDelayResponseParser
    extends ResponseParser<SetIrrigationRainDelayResponse> {
  @Override
  protected SetIrrigationRainDelayResponse parseElement(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    SetIrrigationRainDelayResponse response = new SetIrrigationRainDelayResponse();

    // parseResponse expects "sirdr" as the root element of the reply.
    parseResponse("sirdr", response, parser);

    return response;
  }
}
