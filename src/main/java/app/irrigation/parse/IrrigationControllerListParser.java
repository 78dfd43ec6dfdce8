/*
 * Lists irrigation controllers whose element name defaults to ici or is given by the caller. Each
 * item is parsed by an IrrigationControllerItemParser built with that same name, so the list's
 * item tag and the item parser's controller tag always match.
 */
package app.irrigation.parse;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IrrigationControllerListParser extends XmlListParser<IrrigationControllerItem> {

   private final String controllerTag;

   public IrrigationControllerListParser() {
      controllerTag = "ici";
   }

   public IrrigationControllerListParser(String controllerTag) {
      this.controllerTag = controllerTag;
   }

   @Override
   protected String getTagName() {
      return controllerTag;
   }

   @Override
   protected IrrigationControllerItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
      return new IrrigationControllerItemParser(controllerTag).parse(parser);
   }
}
