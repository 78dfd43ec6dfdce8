/*
 * Parses the "svpfcr" response through parseNamedElement. It relies wholly on
 * BaseCentralStationParser for its fields, because this class overrides parseElement alone.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSVerbalPasscodeContactResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetCSVerbalPasscodeContactResponseParser  extends BaseCentralStationParser<SetCSVerbalPasscodeContactResponse>  {
    @Override
    protected SetCSVerbalPasscodeContactResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SetCSVerbalPasscodeContactResponse response = new SetCSVerbalPasscodeContactResponse();
        parseNamedElement("svpfcr", response, parser);
        return response;
    }
}
