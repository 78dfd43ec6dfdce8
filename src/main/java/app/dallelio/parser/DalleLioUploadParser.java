/*
 * Parses an upload response rooted at "isur", adding the upload count from its "ises" attribute to
 * the shared response fields that ResponseParser reads.
 */
package app.dallelio.parser;

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioUploadResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class DalleLioUploadParser extends ResponseParser<DalleLioUploadResponse>
{
  @Override
  protected DalleLioUploadResponse parseElement(XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    DalleLioUploadResponse response = new DalleLioUploadResponse();
    parseResponse("isur", response, xpp);

    return response;
  }

  @Override
  protected void parseCommonResponseFields(DalleLioUploadResponse response, XmlPullParser xpp)
  {
    super.parseCommonResponseFields(response, xpp);
    // Integer.parseInt throws NumberFormatException if "ises" is absent, since the value is then
    // null, or not numeric.
    response.setUploadCount(Integer.parseInt(xpp.getAttributeValue(null, "ises")));
  }
}
