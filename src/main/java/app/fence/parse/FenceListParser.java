/*
 * Parses a customer's geofence list response. The response element is read under the tag name
 * gaffcr, and its gfl child becomes the fence list through GeoFenceInfoParser.
 */
package app.fence.parse;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse;

import app.nordevio.xml.GeoFenceInfoParser;
import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FenceListParser extends ResponseParser<GetAllFencesForCustomerResponse> {
 
   /**
    * A fresh response object is filled by parseResponse and returned.
    */
   @Override
   protected GetAllFencesForCustomerResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
      GetAllFencesForCustomerResponse response = new GetAllFencesForCustomerResponse();
      parseResponse("gaffcr", response, parser); 
      return response;
   }
   
   @Override
   protected void parseChild(String tagName, GetAllFencesForCustomerResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
      // Any tag other than gfl is left to ResponseParser's default child handling.
      switch (tagName) { 
      case "gfl":
         response.setFences(new GeoFenceInfoParser().parseList(parser));
         break;
      default:
         super.parseChild(tagName, response, parser);
         break;
      }
   }
}
