/*
 * Extends ResponseParser and overrides only the root tag and the rl child; RadiusParser turns each
 * entry of that list into an Integer, and all other children go to the inherited handling.
 */
package app.galrenex.parse;

import com.lorvirio.alarmmobile.feature.galrenex.webservice.response.GetGalreNexRadiiResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds GetGalreNexRadiiResponse from "gporr". Its "rl" child holds the radius list.
 */
public class GalreNexRadiiParser extends ResponseParser<GetGalreNexRadiiResponse> {
 
   @Override
   protected GetGalreNexRadiiResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
      GetGalreNexRadiiResponse response = new GetGalreNexRadiiResponse();
      parseResponse("gporr", response, parser);
      return response;
   }

   /**
    * Reads no fields beyond the inherited common ones, so the response carries only those plus the
    * radius list.
    */
   @Override
   protected void parseCommonResponseFields(GetGalreNexRadiiResponse response, XmlPullParser parser) {
      super.parseCommonResponseFields(response, parser);  
   }

   @Override
   protected void parseChild(String tagName, GetGalreNexRadiiResponse response, XmlPullParser parser)  throws IOException, XmlPullParserException {
      switch (tagName) { 
      case "rl":
         response.setRadii(new RadiusParser().parseList(parser));
         break;
      default:
         super.parseChild(tagName, response, parser);
         break;
      }
   }
}
