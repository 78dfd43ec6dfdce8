/*
 * Reads a list of r elements, each holding one radius as element text; text that is not an integer
 * makes Integer.parseInt throw NumberFormatException.
 */
package app.galrenex.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RadiusParser extends XmlListParser<Integer> {

   @Override
   protected String getTagName() {
      return "r";
   }

   @Override
   protected Integer parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
      return Integer.parseInt(parser.nextText());
   } 
}
