/*
 * Builds GetGalreNexDataResponse from the gpodr element, reading four extra numeric attributes
 * after the common response fields.
 */
package app.galrenex.parse;

import com.lorvirio.alarmmobile.feature.galrenex.webservice.response.GetGalreNexDataResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GalreNexDataParser extends ResponseParser<GetGalreNexDataResponse> {

   @Override
   protected GetGalreNexDataResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
      GetGalreNexDataResponse response = new GetGalreNexDataResponse();
      parseResponse("gpodr", response, parser);
      return response;
   }

   /**
    * Each attribute is required. If la or lo is absent, getAttributeValue returns null and
    * Double.parseDouble throws NullPointerException; an absent or non-numeric p or r makes
    * Integer.parseInt throw NumberFormatException.
    */
   @Override
   protected void parseCommonResponseFields(GetGalreNexDataResponse response, XmlPullParser parser) {
      super.parseCommonResponseFields(response, parser);  
      response.setLatitude(Double.parseDouble(parser.getAttributeValue(null, "la")));
      response.setLongitude(Double.parseDouble(parser.getAttributeValue(null, "lo")));
      response.setOutageCount(Integer.parseInt(parser.getAttributeValue(null, "p")));
      response.setRadiusMeters(Integer.parseInt(parser.getAttributeValue(null, "r")));
   }
}
