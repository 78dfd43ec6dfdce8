/*
 * Parses a peek response rooted at "ighr", adding the peek count from its "ispr" attribute to the
 * shared response fields that ResponseParser reads.
 */
package app.dallelio.parser;

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioPeekResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DalleLioPeekParser extends ResponseParser<DalleLioPeekResponse>
{
  @Override
  protected DalleLioPeekResponse parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    DalleLioPeekResponse response = new DalleLioPeekResponse();
    parseResponse("ighr", response, xpp);

    return response;
  }

  @Override
  protected void parseCommonResponseFields(DalleLioPeekResponse response, XmlPullParser xpp)
  {
    super.parseCommonResponseFields(response, xpp);
    // Integer.parseInt throws NumberFormatException if "ispr" is absent, since the value is then
    // null, or not numeric.
    response.setPeekCount(Integer.parseInt(xpp.getAttributeValue(null, "ispr")));
  }
}
